/*
 * Holds one bookmark as a string and two ints, which are read through getters; @Keep keeps the
 * class and its members through code shrinking.
 */
package com.prisavia.biblequiz.bookmarks;

import androidx.annotation.Keep;

@Keep
public class BookmarkModel {
    private String v;
    private int c;
    private int s;

    public BookmarkModel() {
    }

    public BookmarkModel(String v, int c, int s) {
        this.v = v;
        this.c = c;
        this.s = s;
    }

    public int getC() {
        return c;
    }

    public int getS() {
        return s;
    }

    public String getV() {
        return v;
    }
}
