package com.prisavia.biblequiz.bibles;

/**
 * One verse found by AdvancedSearch. book is the asset file name ("John.json"), name the book
 * name, chapter 1-based, location the formatted reference shown above the verse.
 */
public class SearchModel {

    private final String text;
    private final int num;
    private final String version;
    private final String book;
    private final String name;
    private final int chapter;
    private final String location;

    /**
     * All values are fixed at construction. location is shown as passed, so it is formatted before
     * the model is built.
     */
    public SearchModel(String text, int num, String version, String book, String name,
                       int chapter, String location) {
        this.text = text;
        this.num = num;
        this.version = version;
        this.book = book;
        this.name = name;
        this.chapter = chapter;
        this.location = location;
    }

    public String getBook() {
        return book;
    }

    /**
     * 1-based, so the first chapter is 1.
     */
    public int getChapter() {
        return chapter;
    }

    public String getLocation() {
        return location;
    }

    public int getNum() {
        return num;
    }

    public String getText() {
        return text;
    }
}
