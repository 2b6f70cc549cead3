package com.prisavia.biblequiz.chapters;

import androidx.annotation.Keep;

/**
 * One NKJV verse: its text and the verse number the book file gives it.
 */
@Keep
public class NKJVModel {

    private final String text;
    private final int num;

    public NKJVModel(String text, int num) {
        this.text = text;
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public String getText() {
        return text;
    }
}
