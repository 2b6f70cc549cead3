/*
 * A read-only comment record with an id, a qid, strings c, p, n and a, and a long dt. Fields are
 * set only by the seven-argument constructor and read through getters. The empty constructor
 * leaves the strings null and dt zero, and @Keep preserves the class through shrinking.
 */
package com.prisavia.biblequiz.questions;

import androidx.annotation.Keep;

@Keep
public class CommentModel {

    private String id;
    private String c;
    private String p;
    private String n;
    private long dt;
    private String a;
    private String qid;

    public CommentModel() {
    }

    public CommentModel(String id, String c, String p,
                        String n, long dt,
                        String a, String qid) {
        this.id = id;
        this.c = c;
        this.p = p;
        this.n = n;
        this.dt = dt;
        this.a = a;
        this.qid = qid;
    }

    public String getA() {
        return a;
    }

    public String getC() {
        return c;
    }

    public long getDt() {
        return dt;
    }

    public String getId() {
        return id;
    }

    public String getN() {
        return n;
    }

    public String getP() {
        return p;
    }

    public String getQid() {
        return qid;
    }
}
