/*
 * Data holder for five strings, with a no-arg constructor and a getter/setter pair for each, so it
 * can be created empty and filled field by field. @Keep stops code shrinking from removing or
 * renaming these members.
 */
package com.prisavia.core;

import androidx.annotation.Keep;

@Keep
public class FMSModel {

    private String id, t, m, tp, l;

    /**
     * Leaves every field null until the setters are called.
     */
    public FMSModel() {
    }

    public FMSModel(String id, String t, String m, String tp, String l) {
        this.id = id;
        this.t = t;
        this.m = m;
        this.tp = tp;
        this.l = l;
    }

    public String getId() {
        return id;
    }

    public String getL() {
        return l;
    }

    public String getM() {
        return m;
    }

    public String getT() {
        return t;
    }

    public String getTp() {
        return tp;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setL(String l) {
        this.l = l;
    }

    public void setM(String m) {
        this.m = m;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }
}
