/*
 * Stores Bible quiz questions in a local SQLite table named BQ and reads them back as QuizModel
 * objects. SQLiteOpenHelper creates the table the first time the database is opened, and drops and
 * recreates it empty when the stored version is lower than DB_VERSION. seedQuestions builds a
 * fixed list of 65 questions and passes it to insertQuestions, which writes them all in one
 * transaction. getAllQuestions maps every row back into a model. Both methods open the database
 * and close it themselves, and nothing checks for rows already present, so calling seedQuestions
 * twice stores each question twice.
 */
package com.prisavia.biblequiz.quiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Local SQLite database for Bible quiz questions.
 */
class QuizDatabaseHelper extends SQLiteOpenHelper {

    /**
     * File name of the SQLite database, created in the app's private database directory on first
     * open.
     */
    private static final String DB_NAME    = "BibleQuiz.db";
    /**
     * Schema version passed to SQLiteOpenHelper; raising it, for example from 3 to 4, makes the
     * next open on an installed copy call onUpgrade(db, 3, 4), which empties the table.
     */
    private static final int    DB_VERSION = 3;

    /**
     * The database is not opened here; it is opened lazily by the first getWritableDatabase call,
     * and onCreate or onUpgrade run at that moment.
     */
    QuizDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Runs only when the database file does not exist yet, so the table starts empty and stays
     * empty until seedQuestions is called.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // _UID is assigned by SQLite on insert, so callers never supply it; ANSWER holds the full
        // text of the correct option rather than a letter, and SQLite does not enforce the
        // VARCHAR(255) length.
        String sql = "CREATE TABLE BQ ( _UID INTEGER PRIMARY KEY AUTOINCREMENT , QUESTION VARCHAR(255), OPTA VARCHAR(255), OPTB VARCHAR(255), OPTC VARCHAR(255), OPTD VARCHAR(255), ANSWER VARCHAR(255));";
        // No IF NOT EXISTS is used, so this statement relies on being run only on a fresh database
        // or right after the drop in onUpgrade.
        db.execSQL(sql);
    }

    /**
     * Any stored rows are lost here, so after a version bump the questions exist again only once
     * seedQuestions is rerun.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Destructive rebuild: the table is dropped and recreated empty.
        db.execSQL("DROP TABLE IF EXISTS BQ");
        // Reusing onCreate keeps the rebuilt table identical to the one a fresh install gets.
        onCreate(db);
    }

    /** Populates the local quiz table with hardcoded Bible questions. */
    void seedQuestions() {
        // List order is insertion order, so questions receive increasing _UID values in the order
        // they are added below.
        ArrayList<QuizModel> allQuestions = new ArrayList<>();

        // Constructor arguments are the question, options A to D, then the answer; in every seeded
        // question the answer repeats one option's text exactly, here "Moses" matching option C.
        QuizModel questionOne = new QuizModel("Who was the man that God appointed to lead the children of Israel out of Egypt?", "Israel", "Jacob", "Moses", "Joshua", "Moses");
        allQuestions.add(questionOne);
        QuizModel questionTwo = new QuizModel("What are the Laws that God gave His  servant for the children of Israel?", "Law of Moses", "Sabbath", "Ten Commandments", "Psalms", "Ten Commandments");
        allQuestions.add(questionTwo);
        QuizModel questionThree = new QuizModel("The Prophet Samuel likened disobedience to what?", "Death", "Witchcraft", "Foolishness", "Idolatry", "Witchcraft");
        allQuestions.add(questionThree);
        QuizModel questionFour = new QuizModel("Which man did God ask, 'Can these dry bones live?'", "Jeremiah", "Isaiah", "Ezekiel", "Daniel", "Ezekiel");
        allQuestions.add(questionFour);
        QuizModel questionFive = new QuizModel("Which King was said to be a man after the Heart of God?", "Solomon", "Jeroboam", "David", "Jehoakim", "David");
        allQuestions.add(questionFive);
        // The correct answer may be any of the four options, here the fourth, so the answer text
        // alone identifies which option is right.
        QuizModel questionSix = new QuizModel("In which book are the gifts of the Spirit listed?", "Psalms", "Galatians", "Ephesians", "Corinthians", "Corinthians");
        allQuestions.add(questionSix);
        QuizModel questionSeven = new QuizModel("I am not ashamed of the gospel,..", "1 Thessalonians 5:10", "Romans 1:16", "titus 3:16", "John 4:7", "Romans 1:16");
        allQuestions.add(questionSeven);
        // Numbers are stored as text like every other option, so "27" is compared as a string, not
        // as an integer.
        QuizModel questionEight = new QuizModel("Number of books in the New Testament", "23", "25", "27", "29", "27");
        allQuestions.add(questionEight);
        QuizModel questionNine = new QuizModel("Are there Prophets in the New Testament", "Yes", "Just 1", "Maybe", "No", "Yes");
        allQuestions.add(questionNine);
        QuizModel questionTen = new QuizModel("Who was Paul writing to when he said '...rightly dividing the Word of Truth...", "titus", "Timothy", "Peter", "Judas", "Timothy");
        allQuestions.add(questionTen);
        QuizModel questionEleven = new QuizModel("How many horsemen were mentioned in the book of Revelation?", "Many", "Five", "Four", "Six", "Four");
        allQuestions.add(questionEleven);
        QuizModel questionTwelve = new QuizModel("What does the word Apocalypse mean?", "The end", "The coming of Jesus", "Revelation", "Betrayal", "Revelation");
        allQuestions.add(questionTwelve);
        QuizModel questionThirteen = new QuizModel("How long was the serpent, which is the Devil bound?", "Millennia", "Eternity", "Till Jesus comes", "Thousand days", "Millennia");
        allQuestions.add(questionThirteen);
        QuizModel questionFourteen = new QuizModel("The book has only one chapter.", "James", "Jacob", "1 Peter", "Jude", "Jude");
        allQuestions.add(questionFourteen);
        QuizModel questionFifteen = new QuizModel("How many wisemen came from the East when Jesus was born", "Three", "Five", "Unspecified", "Many", "Unspecified");
        allQuestions.add(questionFifteen);
        QuizModel questionSixteen = new QuizModel("What is the name of John the Baptist's father", "Joseph", "Zachaeus", "Batimaeus", "Zechariah", "Zechariah");
        allQuestions.add(questionSixteen);
        QuizModel questionSeventeen = new QuizModel("Who was Eli's apprentice", "Eldest son", "Samuel", "Paul", "Saul", "Samuel");
        allQuestions.add(questionSeventeen);
        QuizModel questionEighteen = new QuizModel("For whom did God split the hollow place at Lehi", "Elijah", "Samson", "Perez", "Elisha", "Samson");
        allQuestions.add(questionEighteen);
        QuizModel questionNineteen = new QuizModel("Where did Joseph settle his father in Egypt", "Cairo", "Amor", "Goshen", "In the east", "Goshen");
        allQuestions.add(questionNineteen);
        QuizModel questionTwenty = new QuizModel("Who rebuked Apostle Peter", "Paul", "John", "Luke", "Silas", "Paul");
        allQuestions.add(questionTwenty);
        QuizModel questionTwentyOne = new QuizModel("Were the Gentiles given the Law", "Yes", "No", "Maybe", "Who knows", "No");
        allQuestions.add(questionTwentyOne);
        QuizModel questionTwentyTwo = new QuizModel("Who was preaching when the Gentiles first received the Spirit", "Timothy", "Paul", "Agabus", "Peter", "Peter");
        allQuestions.add(questionTwentyTwo);
        // The question text can be generic, as here and in a later "Odd one out" question; the
        // options alone distinguish the two rows.
        QuizModel questionTwentyThree = new QuizModel("Odd one out", "belt of truth", "shield of faith", "helment of salvation", "sword of the Gospel", "sword of the Gospel");
        allQuestions.add(questionTwentyThree);
        QuizModel questionTwentyFour = new QuizModel("Men are not to be double minded but steadfast in faith, so says?", "Paul", "Peter", "James", "Jude", "James");
        allQuestions.add(questionTwentyFour);
        QuizModel questionTwentyFive = new QuizModel("Unto us a child is born, a son is given. To whom was this prophecy entrusted", "Ezekiel", "Isaiah", "Malachi", "Hosea", "Isaiah");
        allQuestions.add(questionTwentyFive);
        QuizModel questionTwentySix = new QuizModel("He was so named because he was born in pain", "Jabez", "Perez", "Naam", "Kenaz", "Jabez");
        allQuestions.add(questionTwentySix);
        QuizModel questionTwentySeven = new QuizModel("Who wanted to come before God to plead his case", "Ezekiah", "Daniel", "Job", "Jacob", "Job");
        allQuestions.add(questionTwentySeven);
        QuizModel questionTwentyEight = new QuizModel("Paul preached the Gospel with power, the Holy Spirit and ...", "Eloquency", "Energy", "Zeal", "Deep conviction", "Deep conviction");
        allQuestions.add(questionTwentyEight);
        QuizModel questionTwentyNine = new QuizModel("What is the hope of glory", "Christ in us", "Second coming", "Power of God", "Grace", "Christ in us");
        allQuestions.add(questionTwentyNine);
        QuizModel questionThirty = new QuizModel("In which book is the word of God likened to a doubled-edged sword?", "Hebrews", "Genesis", "Psalms", "Revelation", "Hebrews");
        allQuestions.add(questionThirty);
        QuizModel questionThirtyOne = new QuizModel("Who was the donkey talking to?", "Balaak", "Abimelech", "Balaam", "Job", "Balaam");
        allQuestions.add(questionThirtyOne);
        QuizModel questionThirtyTwo = new QuizModel("Would the Lord destroy a city if only 10 were found righteous in it?", "Depends", "No", "Yes", "Maybe", "No");
        allQuestions.add(questionThirtyTwo);
        QuizModel questionThirtyThree = new QuizModel("Why was Lot's wife turned into a pillar of salt?", "She looked back", "She disobeyed God", "Ate too much salt", "Sacrificed to salt god", "She disobeyed God");
        allQuestions.add(questionThirtyThree);
        QuizModel questionThirtyFour = new QuizModel("He walked with God and was not found for God took him", "Elijah", "Nehemiah", "Abel", "Enoch", "Enoch");
        allQuestions.add(questionThirtyFour);
        QuizModel questionThirtyFive = new QuizModel("Speaks of a time when the Spirit will be poured upon all flesh", "Amos 2:18", "Joel 2:18", "Zephaniah 1:18", "Haggai 2:28", "Joel 2:18");
        allQuestions.add(questionThirtyFive);
        QuizModel questionThirtySix = new QuizModel("God spoke to a prophet and told them to write the vision down and that vision will not disappoint", "Habakkuk", "Jonah", "Micah", "Obadiah", "Habakkuk");
        allQuestions.add(questionThirtySix);
        QuizModel questionThirtySeven = new QuizModel("Who is the Elijah that was to come", "Elijah", "Elisha", "John the Baptist", "Jesus of Nazareth", "John the Baptist");
        allQuestions.add(questionThirtySeven);
        QuizModel questionThirtyEight = new QuizModel("Naomi had a daughter-in-law who ended marrying Boaz", "Ester", "Ruth", "Orpah", "Sarah", "Ruth");
        allQuestions.add(questionThirtyEight);
        QuizModel questionThirtyNine = new QuizModel("According to Paul servant of God was not called a...?", "Apostle", "Preacher", "Teacher", "Prophet", "Prophet");
        allQuestions.add(questionThirtyNine);
        QuizModel questionForty = new QuizModel("Is Jesus one with God and did He have the form of God?", "Maybe", "I'll pray about it", "Yes", "No", "Yes");
        allQuestions.add(questionForty);
        QuizModel questionFortyOne = new QuizModel("Who was saved by God during the time of the flood?", "Job", "Lot", "Seth", "Noah", "Noah");
        allQuestions.add(questionFortyOne);
        QuizModel questionFortyTwo = new QuizModel("Seth was born in the image of?", "God", "Eve", "Abel", "Adam", "Adam");
        allQuestions.add(questionFortyTwo);
        QuizModel questionFortyThree = new QuizModel("Christ is High Priest forever after the order of who?", "David", "Samuel", "Melchisedec", "Zechariah", "Melchisedec");
        allQuestions.add(questionFortyThree);
        QuizModel questionFortyFour = new QuizModel("Odd one out", "First and Last", "High Priest", "King of kings", "Pharasee", "Pharasee");
        allQuestions.add(questionFortyFour);
        QuizModel questionFortyFive = new QuizModel("Both the Jew and the Gentile are under sin", "True", "False", "1/3rd of them", "Depends", "True");
        allQuestions.add(questionFortyFive);
        QuizModel questionFortySix = new QuizModel("To whom did the LORD charge to write the vision down", "Zechariah", "Zephaniah", "Micah", "Habakkuk", "Habakkuk");
        allQuestions.add(questionFortySix);
        QuizModel questionFortySeven = new QuizModel("It comes not only in word, but power, the Holy Spirit and a deep conviction", "The Gospel", "The Day of the Lord", "Second Coming", "The Great Tribulation", "The Gospel");
        allQuestions.add(questionFortySeven);
        QuizModel questionFortyEight = new QuizModel("How does one go about building themselves on their most holy faith?", "Trusting God", "Seeking the glory of God", "Meditating on the word", "Praying in the Holy Ghost", "Praying in the Holy Ghost");
        allQuestions.add(questionFortyEight);
        QuizModel questionFortyNine = new QuizModel("Who will see the Lord when He comes", "Believers only", "All men", "The wicked", "Those who are waiting", "All men");
        allQuestions.add(questionFortyNine);
        QuizModel questionFifty = new QuizModel("Your name has to be in this book", "Book of Life", "Book of Remembrance", "Ancient Scroll", "Divine Scroll", "Book of Life");
        allQuestions.add(questionFifty);
        QuizModel questionFiftyOne = new QuizModel("Does the bible encourage us to have a defense for the hope we have?", "No", "Yes", "Only if necessary", "For brethren only", "Yes");
        allQuestions.add(questionFiftyOne);
        QuizModel questionFiftyTwo = new QuizModel("That which has come forth to save us from sin and brings eternal salvation", "Mercy", "Grace", "Anointing", "Power", "Grace");
        allQuestions.add(questionFiftyTwo);
        QuizModel questionFiftyThree = new QuizModel("Which baptism are we to have?", "John's Baptism", "In the name of the Lord", "Of Water", "Of fire", "In the name of the Lord");
        allQuestions.add(questionFiftyThree);
        QuizModel questionFiftyFour = new QuizModel("Who has God sent forth to minister to inheritors of salvation?", "Elijah", "Christ", "Angels", "Prophets", "Angels");
        allQuestions.add(questionFiftyFour);
        QuizModel questionFiftyFive = new QuizModel("Can God heal the sick?", "Depends", "Yes", "No", "Used to", "Yes");
        allQuestions.add(questionFiftyFive);
        // The answer here is "Good question!", option A, showing that the answer need not be a
        // factual choice.
        QuizModel questionFiftySix = new QuizModel("Are you a Christian?", "Good question!", "I'm trying", "I don't know", "No", "Good question!");
        allQuestions.add(questionFiftySix);
        QuizModel questionFiftySeven = new QuizModel("Can devils be cast out today?", "Not today", "Yes", "Focus on the Word", "Maybe", "Yes");
        allQuestions.add(questionFiftySeven);
        QuizModel questionFiftyEight = new QuizModel("Are we above principalities and powers?", "Sometimes", "After prayer", "Yes", "No", "Yes");
        allQuestions.add(questionFiftyEight);
        QuizModel questionFiftyNine = new QuizModel("I have sinned. Am I condemned?", "Yes", "Very", "In Christ is redemption", "No", "In Christ is redemption");
        allQuestions.add(questionFiftyNine);
        QuizModel questionSixty = new QuizModel("Who are the already condemned?", "All", "Some", "Those who believe not Him", "Still sorting the list", "Those who believe not Him");
        allQuestions.add(questionSixty);
        QuizModel questionSixtyOne = new QuizModel("Can the cares of this world choke the word of God in us?", "No", "Yes", "Maybe", "In Gentiles Only", "Yes");
        allQuestions.add(questionSixtyOne);
        QuizModel questionSixtyTwo = new QuizModel("Did Jesus know what will happen to Him?", "Yes", "No", "Only the Father knew", "After a while", "Yes");
        allQuestions.add(questionSixtyTwo);
        QuizModel questionSixtyThree = new QuizModel("Did the law bring sin?", "No", "It revealed it", "Yes", "Only for Gentiles", "It revealed it");
        allQuestions.add(questionSixtyThree);
        QuizModel questionSixtyFour = new QuizModel("Are there false Christs and prophets?", "No", "Only one", "Yes", "They are still to come", "Yes");
        allQuestions.add(questionSixtyFour);
        QuizModel questionSixtyFive = new QuizModel("Can people be troubled by evil spirits?", "Yes", "No", "Gentiles only", "Jews only", "Yes");
        allQuestions.add(questionSixtyFive);

        // All 65 models are written in one call; because insertQuestions closes the database, no
        // further use of the handle is expected after seeding.
        insertQuestions(allQuestions);
    }

    /** Bulk-inserts a list of questions in a single transaction. */
    private void insertQuestions(ArrayList<QuizModel> questions) {
        // Opening here can trigger onCreate or onUpgrade, so the BQ table is guaranteed to exist
        // before the inserts.
        SQLiteDatabase db = this.getWritableDatabase();
        // One transaction for the whole list means either all rows become visible together or none
        // do, and it avoids a separate disk commit per row.
        db.beginTransaction();
        try {
            // A single ContentValues is reused; each loop iteration puts all six keys again,
            // overwriting the previous question's values so no stale field carries over.
            ContentValues cv = new ContentValues();
            for (QuizModel q : questions) {
                cv.put("QUESTION", q.getQuestion());
                cv.put("OPTA", q.getOptA());
                cv.put("OPTB", q.getOptB());
                cv.put("OPTC", q.getOptC());
                cv.put("OPTD", q.getOptD());
                cv.put("ANSWER", q.getAnswer());
                // insert returns -1 instead of throwing on a failed row, and that result is
                // ignored, so a failing row is skipped while the rest still commit.
                db.insert("BQ", null, cv);
            }
            // Without this call endTransaction rolls back every row inserted in the loop.
            db.setTransactionSuccessful();
        } finally {
            // Running in finally ends the transaction even if an exception escapes the loop, in
            // which case the success flag was never set and all inserts are rolled back.
            db.endTransaction();
            // Closing here means each later method call must obtain a fresh database handle, which
            // getAllQuestions does.
            db.close();
        }
    }

    /** Queries all questions from the local table and returns them as a list. */
    List<QuizModel> getAllQuestions() {
        // A new list is built per call, so callers receive an independent list that is empty, not
        // null, when the table has no rows.
        List<QuizModel> quizList = new ArrayList<>();
        // A writable handle is requested although only reads follow, which also lets opening run
        // onCreate or onUpgrade if needed.
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        // Passing null for selection, grouping, having and ordering returns every row with no
        // ORDER BY, so row order is whatever SQLite returns.
        Cursor cursor = db.query(
                "BQ",
                new String[]{
                        "_UID",
                        "QUESTION",
                        "OPTA",
                        "OPTB",
                        "OPTC",
                        "OPTD",
                        "ANSWER"
                },
                null, null, null, null, null);
        // The cursor starts before the first row, so moveToNext both advances and tests; on an
        // empty table the loop body never runs.
        while (cursor.moveToNext()) {
            QuizModel quiz = new QuizModel();
            // Column indexes follow the projection array order, _UID at 0 through ANSWER at 6;
            // reordering that array requires changing these indexes to match.
            quiz.setId(cursor.getInt(0));
            quiz.setQuestion(cursor.getString(1));
            quiz.setOptA(cursor.getString(2));
            quiz.setOptB(cursor.getString(3));
            quiz.setOptC(cursor.getString(4));
            quiz.setOptD(cursor.getString(5));
            // The answer comes back as option text, so a caller checks correctness by comparing it
            // to the chosen option's string.
            quiz.setAnswer(cursor.getString(6));
            quizList.add(quiz);
        }
        // The query only reads, so marking success just lets endTransaction commit an unchanged
        // database instead of rolling back.
        db.setTransactionSuccessful();
        db.endTransaction();
        // The cursor is closed only after all rows have been copied into models, which no longer
        // depend on it.
        cursor.close();
        // Closing the database after the cursor matches insertQuestions, leaving no handle open
        // between calls.
        db.close();
        return quizList;
    }
}
