/*
 * Holds nine fixed lists that split the 66 book names into groups. The first five groups cover the
 * 39 Old Testament books and the last four cover the 27 New Testament books. Each list comes from
 * Arrays.asList, so its size is fixed: add or remove throws UnsupportedOperationException, while
 * set would still replace an entry.
 */
package app.ui;

import java.util.Arrays;
import java.util.List;

/**
 * The books of the Bible in their usual groups, in Bible order. The names are those of
 * R.array.bible_books and of the asset files ("name.json").
 */
public final class BibleBooks {

    public final static List<String> law = Arrays.asList("Genesis", "Exodus", "Leviticus",
            "Numbers", "Deuteronomy");
    public final static List<String> history = Arrays.asList("Joshua", "Judges", "Ruth",
            "1 Samuel", "2 Samuel", "1 Kings", "2 Kings", "1 Chronicles", "2 Chronicles", "Ezra",
            "Nehemiah", "Esther");
    public final static List<String> poetry = Arrays.asList("Job", "Psalms", "Proverbs",
            "Ecclesiastes", "Song of Solomon");
    public final static List<String> major = Arrays.asList("Isaiah", "Jeremiah", "Lamentations",
            "Ezekiel", "Daniel");
    public final static List<String> minor = Arrays.asList("Hosea", "Joel", "Amos", "Obadiah",
            "Jonah", "Micah", "Nahum", "Habakkuk", "Zephaniah", "Haggai", "Zechariah", "Malachi");
    public final static List<String> gospels = Arrays.asList("Matthew", "Mark", "Luke", "John");
    /**
     * Acts and Revelation are one-element lists, so every group can be handled as a list.
     */
    public final static List<String> acts = Arrays.asList("Acts");
    /**
     * The epistles list has 21 names, from Romans to Jude.
     */
    public final static List<String> epistles = Arrays.asList("Romans", "1 Corinthians",
            "2 Corinthians", "Galatians", "Ephesians", "Philippians", "Colossians",
            "1 Thessalonians", "2 Thessalonians", "1 Timothy", "2 Timothy", "Titus", "Philemon",
            "Hebrews", "James", "1 Peter", "2 Peter", "1 John", "2 John", "3 John", "Jude");
    public final static List<String> revelation = Arrays.asList("Revelation");
}
