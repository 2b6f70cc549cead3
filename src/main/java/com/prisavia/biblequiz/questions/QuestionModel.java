/*
 * A read-only question record with an id, strings q, p, n and a, and a long dt, set only through
 * the six-argument constructor and read through getters. The empty constructor leaves every field
 * null or zero, and @Keep keeps it through shrinking.
 */
package com.prisavia.biblequiz.questions;

import androidx.annotation.Keep;

@Keep
public class QuestionModel {

    private String id;
    private String q;
    private String p;
    private String n;
    private long dt;
    private String a;

    public QuestionModel() {
    }

    public QuestionModel(String id, String q, String p,
                         String n, long dt,
                         String a) {
        this.id = id;
        this.q = q;
        this.p = p;
        this.n = n;
        this.dt = dt;
        this.a = a;
    }

    public String getA() {
        return a;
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

    public String getQ() {
        return q;
    }
}
