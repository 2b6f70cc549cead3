/*
 * A read-only note record with strings id, t and h, a long dt and an int c, set only by the full
 * constructor and exposed through getters. The empty constructor leaves them null or zero.
 */
package com.prisavia.biblequiz.notes;

import androidx.annotation.Keep;

@Keep
public class NotesModel {

    private String id;
    private String t;
    private String h;
    private long dt;
    private int c;

    public NotesModel() {
    }

    public NotesModel(String id, String t, String h, long dt, int c) {
        this.id = id;
        this.t = t;
        this.h = h;
        this.dt = dt;
        this.c = c;
    }

    public int getC() {
        return c;
    }

    public long getDt() {
        return dt;
    }

    public String getH() {
        return h;
    }

    public String getId() {
        return id;
    }

    public String getT() {
        return t;
    }
}
