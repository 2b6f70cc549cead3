package com.prisavia.biblequiz.about;

/**
 * One entry of the About list: a heading and the text shown under it.
 */
public class AboutModel {

    private final String title;
    private final String text;

    /**
     * Both values are fixed at construction, and there are no setters.
     */
    public AboutModel(String title, String text) {
        this.title = title;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }
}
