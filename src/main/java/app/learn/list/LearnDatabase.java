/*
 * Keeps a set of question-and-answer study entries in a local SQLite table and returns them as
 * model objects. The framework helper creates the single table on first open and, when the schema
 * version changes, drops it and recreates it empty. Callers fill the table with populateQuestions,
 * which builds the fixed entries in memory and passes them to saveModels for one batched insert,
 * and read them back with loadModels. The write and the read each open the database, wrap their
 * work in a transaction and close the connection before returning, so no connection is held
 * between calls.
 */
package app.learn.list;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prisavia.biblequiz.learn.LearnModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Opening and version handling come from SQLiteOpenHelper: on a device without the file, the first
 * getWritableDatabase call runs onCreate, and a stored version lower than the one passed to super
 * runs onUpgrade.
 */
public class LearnDatabase extends SQLiteOpenHelper {

    /**
     * Only records the name and version; the file is not opened or created until
     * getWritableDatabase is called in saveModels or loadModels.
     */
    public LearnDatabase(Context context) {
        // The null argument selects the default cursor factory. Raising the version from 4 to,
        // say, 5 makes the next open on existing installs run onUpgrade, which wipes every stored
        // row.
        super(context,"Learn.db",null,4);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _UID gets its values from SQLite because no insert supplies it; with AUTOINCREMENT an id
        // is never handed out again, even after rows are removed. SQLite does not enforce the 255
        // length on VARCHAR columns, so the longer explanations below are stored whole.
        db.execSQL("CREATE TABLE BQ ( _UID INTEGER PRIMARY KEY AUTOINCREMENT , QUESTION VARCHAR(255), ANSWER VARCHAR(255), EXPLANATION VARCHAR(255), VERSES VARCHAR(255));");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading keeps no old rows: the table is dropped with its contents, and IF EXISTS stops
        // this from failing when the table was never created.
        db.execSQL("DROP TABLE IF EXISTS BQ");
        // Recreates the schema only; the table stays empty until populateQuestions runs again.
        onCreate(db);
    }

    // Inserts the built-in set of learning entries into the table.
    public void populateQuestions(){
        // Each entry's constructor takes question, answer, explanation and verses in that order,
        // matching the four columns that saveModels writes.
        ArrayList<LearnModel> testModels = new ArrayList<>();

        testModels.add(new LearnModel("Who was the man that God appointed to lead the children of Israel out of Egypt?","Moses","After living for in the palace and another in the wilderness Moses was called by God, when God spoke to him from the burning bush. Moses did lead the children of Israel from bondage in Egypt but it was Joshua who was to lead them into the Promise Land","Exodus 3"));
        testModels.add(new LearnModel("What are the Laws that God gave His  servant for the children of Israel?","Ten Commandments","God wrote the Ten Commandment on stone tablets in the Mount and Moses broke those stone tablets when he found the children of Israel worshipping a golden calf. These Laws are the only ones written by the finger of God.","Exodus 20:1-26, 31:18"));
        testModels.add(new LearnModel("The Prophet Samuel likened disobedience to what?","Witchcraft","Wanting to please his soldiers Saul the first king of Israel appointed after the children of Israel rejected God as their king disobeyed the word of the Lord.","1 Samuel 15:1-23"));
        testModels.add(new LearnModel("Which man did God ask, 'Can these dry bones live?'","Ezekiel","God uses this vision to speak to the children of Israel through Ezekiel the prophet about restoration.","Ezekiel 37"));
        testModels.add(new LearnModel("Which King was said to be a man after the Heart of God?","David","After Saul's disobedience the Lord saught for Himself a man after His heart and that man was David.","1 Samuel 13:14; Acts 13:22"));
        testModels.add(new LearnModel("In which book are the gifts of the Spirit listed?","Corinthians","Apostle Paul details 9 gifts of the Spirit. He also speaks of their purpose and how Spirit wills to give it men. He emphasized that these gifts though different serve a singular goal and that we are all members of one body, which is Christ.","1 Corinthians 12:8-10"));
        testModels.add(new LearnModel("I am not ashamed of the gospel,..","Romans 1:16","Paul writing to the church in Rome","Romans 1:16-17"));
        testModels.add(new LearnModel("Number of books in the New Testament","27","From the Gospel of Matthew to the book of Revelation is 27 books","New Testament"));
        testModels.add(new LearnModel("Are there Prophets in the New Testament","Yes","In the book of Acts there is mentioned of there being prophets at the church in Antioch","Acts 13:1"));
        testModels.add(new LearnModel("Who was Paul writing to when he said '...rightly dividing the Word of Truth...","Timothy","Paul writes to his protege Timothy with two letters.","2 Timothy 2:15"));
        testModels.add(new LearnModel("How many horsemen were mentioned in the book of Revelation?","Four","White, Red, Black and Pale Horses","Revelation 6:1-8"));
        testModels.add(new LearnModel("What does the word Apocalypse mean?","Revelation","An apocalypse is a disclosure of knowledge or revelation.","Revelation 1:1"));
        testModels.add(new LearnModel("How long was the serpent, which is the Devil bound?","Millennia","He was cast into a bottomoless pit that he should deceive the nations no more","Revelation 20:1-6"));
        testModels.add(new LearnModel("The book has only one chapter.","Jude","Allowing with 2 John, 3 John, Philemon these books have only one chapter","Jude 1:1-25"));
        testModels.add(new LearnModel("How many wisemen came from the East when Jesus was born","Unspecified","The bible says wisemen from the East, who brought three specified gifts","Matthew 2:1-12"));
        testModels.add(new LearnModel("What is the name of John the Baptist's father","Zechariah","John the Baptist foretold by the Prophets Isaiah and Malachi, forerunner to the Lord was the son of Elizabeth and Zachariah, of the priestly division of Abijah.","Luke 1:5-15"));
        testModels.add(new LearnModel("Who was Eli's apprentice","Samuel","Samuel was given to the service of the Lord by his mother after the Lord ended her barreness after she had prayed to God. Samuel as a boy ministered before the Lord under Eli. God called him when he was a boy.","1 Samuel 3:1-21"));
        testModels.add(new LearnModel("For whom did God split the hollow place at Lehi","Samson","Samson prayed when he was thirsty and the Lord split the hollow place at Lehi.","Genesis 47:1-6"));
        testModels.add(new LearnModel("Where did Joseph settle his father in Egypt","Goshen","During a famine Joseph moved his family to Goshen when he was second in command to Pharaoh","Genesis 47"));
        testModels.add(new LearnModel("Who rebuked Apostle Peter","Paul","For according to Paul, trying to compel the Gentiles to live like the Jews he rebuked Peter. He thought Peter was being a hypocrite.","Galatians 2:11-21"));
        testModels.add(new LearnModel("Were the Gentiles given the Law","No","The Gentiles were never given the Law of Moses. It was given to the children of Israel.","Romans 2:14, Acts 15:1-11, Ephesians 2:15, Galatians 2:11-14"));
        testModels.add(new LearnModel("Who was preaching when the Gentiles first received the Spirit","Peter","As the Prophet Joel foretold there would come a time when the Spirit of the Lord will be poured on all flesh. When the Apostle Peter was preaching to the Gentiles they also received the Spirit, as did they that received at the Day of Pentecost.","Acts 10:44-46"));
        // The same question text appears again further down with a different answer; the table has
        // no uniqueness rule, so both become separate rows.
        testModels.add(new LearnModel("Odd one out","sword of the Gospel","Paul writes that we must put the whole armour of God","Ephesians 6:10-18"));
        testModels.add(new LearnModel("Men are not to be double minded but steadfast in faith, so says?","James","Double mindedness has no place in the mind of a believer","James 1:6-8"));
        testModels.add(new LearnModel("Unto us a child is born, a son is given. To whom was this prophecy entrusted","Isaiah","This prophecy by Isaiah, spoke of the birth of Jesus, and that the Son of God will die for the salvation of men.","John 3:16, Isaiah 9:6"));
        testModels.add(new LearnModel("He was so named because he was born in pain","Jabez","His name was Jabez. A man born in pain, but grew up to believe in God and entrust his destiny to God.","1 Chronicles 4:10"));
        testModels.add(new LearnModel("Who wanted to come before God to plead his case","Job","Job after losing his children, wealth and health he cried and complained saying if only he could plead his case before God.","Job 9"));
        testModels.add(new LearnModel("Paul preached the Gospel with power, the Holy Spirit and ...","Deep conviction","Paul explains to the Thessalonians how the Gospel comes not only in word","1 Thessalonians 1:5"));
        testModels.add(new LearnModel("What is the hope of glory","Christ in us","It is Christ in us","Colossians 1:27"));
        testModels.add(new LearnModel("In which book is the word of God likened to a doubled-edged sword?","Hebrews","Self-explanatory","Hebrews 4:12"));
        testModels.add(new LearnModel("Who was the donkey talking to?","Balaam","Balaam was told not to go with God, but he persisted and Angel of Lord wanted to kill him but the donkey saw the Angel of Lord and stopped and after Balaam beat the donkey, the donkey talked to him.","Numbers 22:21-39"));
        testModels.add(new LearnModel("Would the Lord destroy a city if only 10 were found righteous in it?","No","When God wanted to destroy the cities of Sodom and Gomorrah Abraham asked if the Lord would destroy the city if a certain number of the righteous were in it. Stay strong and stay in His righteousness.","Genesis 18:16-33"));
        testModels.add(new LearnModel("Why was Lot's wife turned into a pillar of salt?","She disobeyed God","When they were told to get away from Sodom before the LORD was about to destroy it. They were told not to look back but Lot's wife looked back.","Genesis 19:26"));
        testModels.add(new LearnModel("He walked with God and was not found for God took him","Enoch","Enoch son of Jared and father of Methuselah was taken by God and has never been found. The only other man in the bible not to have died is Elijah who was taken in a chariot of fire.","Genesis 5:22-24, Hebrews 11:5"));
        testModels.add(new LearnModel("Speaks of a time when the Spirit will be poured upon all flesh","Joel 2:18","We are living in the fulfilment of this prophecy, were all men, Jews and Gentiles have fellowship with the Spirit and with God.","Joel 2:28"));
        testModels.add(new LearnModel("God spoke to a prophet and told them to write the vision down and that vision will not disappoint","Habakkuk","Self-explanatory","Habbakuk 2:2"));
        testModels.add(new LearnModel("Who is the Elijah that was to come","John the Baptist","John the Baptist was forerunner to Jesus prophesied by several prophets, the voice in the wilderness. He was sent to make way for the Lord. He was foretold to come in the spirit of Elijah.","Malachi 4:5-6; Matthew 11:14, 17:10-13"));
        testModels.add(new LearnModel("Naomi had a daughter-in-law who ended marrying Boaz","Ruth","Self-explanatory","Ruth 3"));
        testModels.add(new LearnModel("According to Paul servant of God was not called a...?","Prophet","When talking to Timothy Paul explains about the grace availed to him and how he is appointed an Apostle, preacher and teacher of the Gentiles.","2 Timothy 1:10-11"));
        testModels.add(new LearnModel("Is Jesus one with God and did He have the form of God?","Yes","Jesus is God. He was in the form of God and equal with God but humbled Himself and took to form of a man that He may die on the cross and take His life back up again to be an everlasting sacrificial Lamb and become Savior of men, that in Him we may find everlasting life.","Phillipians 2:6-7"));
        testModels.add(new LearnModel("Who was saved by God during the time of the flood?","Noah","The LORD looked down and saw wickedness in the heart of men, but he saw good in Noah and spared him and his family. God gave Noah instruction to build an Ark and take pairs of animals into the Ark with him.","Genesis 5:32 - 10:1"));
        testModels.add(new LearnModel("Seth was born in the image of?","Adam","The bible says Seth was born in the image of his father Adam.","Genesis 5:2"));
        testModels.add(new LearnModel("Christ is High Priest forever after the order of who?","Melchisedec","Abraham met a man called Melchizedek, and Abraham paid a tithe to him. The book of psalms says Christ is a priest forever after the order of Melchizedek and the book of Hebrews expounds more on that.","Psalm 110:4, Hebrews 7:15-28"));
        testModels.add(new LearnModel("Odd one out","Pharasee","All these other names and titles refer to Jesus. The Pharisee were against the teaching of Jesus and were the religious leaders at the time of Jesus.","Matthew, Mark, Luke, John"));
        testModels.add(new LearnModel("Both the Jew and the Gentile are under sin","True","Paul writes that all have sinned and that there is no Jew or Gentile but all are one in Christ","Romans 3:23, Galatians 3:28-29"));
        testModels.add(new LearnModel("To whom did the LORD charge to write the vision down","Habakkuk","God gives a word of prophecy to the Prophet Habakkuk","Habakkuk 2:2-3"));
        testModels.add(new LearnModel("It comes not only in word, but power, the Holy Spirit and a deep conviction","The Gospel","Paul writes to the church in Thessalonica.","1 Thessalonians 1:5"));
        testModels.add(new LearnModel("How does one go about building themselves on their most holy faith?","Praying in the Holy Ghost","We see praying in the Holy Ghost or tongues in Acts and Paul mentions it among the gifts of the Holy Spirit","Jude 1:20"));
        testModels.add(new LearnModel("Who will see the Lord when He comes","All men","All men have sinned and they shall find redemption in Christ Jesus","Romans 3:23"));
        testModels.add(new LearnModel("Your name has to be in this book","Book of Life","This book is referenced several times in the bible. And it contains the name of those who shall be saved.","Revelation 3:5; 20:12; and Philippians 4:3"));
        testModels.add(new LearnModel("Does the bible encourage us to have a defense for the hope we have?","Yes","Self explanatory","1 Peter 3:15"));
        testModels.add(new LearnModel("That which has come forth to save us from sin and brings eternal salvation","Grace","All have sinned by His grace we are saved. A grace dispensed when He died on the cross.","Titus 2:11-14"));
        testModels.add(new LearnModel("Which baptism are we to have?","In the name of the Lord","Jesus instructed the disciples to go into the world and baptize.","Matthew 28:19"));
        testModels.add(new LearnModel("Who has God sent forth to minister to inheritors of salvation?","Angels","The writer of Hebrews reveals this ministry of angels","Hebrews 1:14"));
        testModels.add(new LearnModel("Can God heal the sick?","Yes","One of the things we see in Jesus' ministry is the healing of the sick.","Gospels"));
        testModels.add(new LearnModel("Are you a Christian?","Yes","The answer here is yes but really it depends on you. But you have to believe in the death, burial and ressurrection of the Man, Jesus the Son of God for our sins accroding to the scripture and confess unto salvation.",""));
        testModels.add(new LearnModel("Can devils be cast out today?","Yes","Jesus sents out the disciples and one of the signs of them that believe is the casting out of devils in His name","Mark 16:17"));
        testModels.add(new LearnModel("Are we above principalities and powers?","Yes","We are in Christ and of Christ.","Ephesians 1:20-23"));
        testModels.add(new LearnModel("I have sinned. Am I condemned?","In Christ is redemption","Those who do not believe are condemned but those who believe shall be saved.","John 3:18"));
        testModels.add(new LearnModel("Who are the already condemned?","Those who believe not Him","In Him we have our salvation, redemption and forgivness of sins","John 3:18"));
        testModels.add(new LearnModel("Can the cares of this world choke the word of God in us?","Yes","Jesus explains this in the parable of the sower. Where the word of God is suffocated by the cares of this world.","Mark 4:19"));
        testModels.add(new LearnModel("Did Jesus know what will happen to Him?","Yes","Well it's Jesus.","John 18:4"));
        testModels.add(new LearnModel("Did the law bring sin?","It revealed it","Sin was there, but the law revealed it, even death which is the wages of sin was there before Moses.","Romans 2-5"));
        testModels.add(new LearnModel("Are there false Christs and prophets","Yes","Many have come and many others will come claiming to be God or of God.","Matthew 24:24"));
        testModels.add(new LearnModel("Can people be troubled by evil spirits?","Yes","In the Gospels we see Jesus freeing many tormented by devils even today some are troubled by evil spirits.","Luke 6:18"));
        // There are 65 entries, and each call inserts all of them again without checking for rows
        // already present. Calling this twice leaves 130 rows, each copy with its own _UID: on a
        // freshly created table the first call gives ids 1 to 65 and the second gives 66 to 130.
        saveModels(testModels);
    }

    /**
     * Writes the given entries as new rows in one transaction. Either all inserts commit together
     * at endTransaction, or, if an exception escapes the loop, setTransactionSuccessful is skipped
     * and endTransaction rolls every insert back. An empty list commits nothing and still closes
     * the database.
     */
    private void saveModels(ArrayList<LearnModel> models){
        // Opens the database, creating it on first use. The handle is taken here rather than kept
        // in a field because the finally block closes it again.
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try{
            // One ContentValues is reused for every row. Each put replaces the value left by the
            // previous entry under the same key, so every insert sees exactly the current entry's
            // four columns and never a leftover.
            ContentValues values = new ContentValues();
            for (LearnModel model : models){
                values.put("QUESTION",model.getQuestion());
                values.put("ANSWER",model.getAnswer());
                values.put("EXPLANATION",model.getExplanation());
                values.put("VERSES",model.getVerses());
                // No _UID is put, so SQLite assigns the next id. The null second argument is the
                // nullColumnHack, which only matters when the values are empty; that cannot happen
                // here because four keys are always set.
                db.insert("BQ",null,values);
            }
            // Marks the transaction for commit. It must be the last step in the try, so that a
            // failure in any earlier insert leaves it unset and causes a rollback.
            db.setTransactionSuccessful();
        }finally {
            // Runs whether or not the loop threw, so the transaction is always ended before the
            // connection is closed on the next line.
            db.endTransaction();
            // The connection is released after every save; the next getWritableDatabase call opens
            // the file again.
            db.close();
        }
    }

    /**
     * Reads every row of the table into a new list. An empty table, for example right after
     * onUpgrade, gives an empty list rather than null.
     */
    public List<LearnModel> loadModels(){
        List<LearnModel> testModels = new ArrayList<>();
        // A writable handle is requested even though only a read follows. Because opening also
        // runs onCreate when the file is missing, loading before populating returns an empty list
        // instead of failing.
        SQLiteDatabase db = getWritableDatabase();
        // The query runs inside a transaction that is committed at the end without any changes
        // being made.
        db.beginTransaction();
        // The projection order fixes the column indexes used below: 0 is _UID, 1 QUESTION, 2
        // ANSWER, 3 EXPLANATION and 4 VERSES. The null selection returns all rows, and with no
        // ORDER BY, SQL does not fix the row order.
        Cursor cursor = db.query("BQ", new String[]{"_UID", "QUESTION", "ANSWER", "EXPLANATION", "VERSES"}, null, null, null, null, null);
        // A new cursor sits before the first row, so the first moveToNext lands on row one. It
        // returns false when the rows run out, and at once when the table is empty.
        while (cursor.moveToNext()){
            // Uses the no-argument constructor and fills the fields through setters, unlike
            // populateQuestions, because the id also has to be set.
            LearnModel model = new LearnModel();
            // The stored _UID becomes the model's id. After a second populate, an entry read back
            // may carry, for example, id 66 while its text matches the entry with id 1.
            model.setId(cursor.getInt(0));
            model.setQuestion(cursor.getString(1));
            model.setAnswer(cursor.getString(2));
            model.setExplanation(cursor.getString(3));
            model.setVerses(cursor.getString(4));
            testModels.add(model);
        }

        // Nothing was written, so commit and rollback leave the same data; this call just ends the
        // transaction normally.
        db.setTransactionSuccessful();
        db.endTransaction();
        // The cursor is closed after the transaction ends and before the database closes, so it is
        // never used on a closed connection.
        cursor.close();
        db.close();
        // The returned list is a fresh ArrayList owned by the caller. It keeps no link to the
        // database, so changes to it are not saved.
        return testModels;
    }
}
