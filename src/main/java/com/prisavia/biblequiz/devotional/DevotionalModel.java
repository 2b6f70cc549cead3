/*
 * Holds a devotional record as seven strings and one long, read through getters, and only i can be
 * set after construction. @Keep keeps the class from being removed or renamed by shrinking.
 */
package com.prisavia.biblequiz.devotional;

import androidx.annotation.Keep;

@Keep
public class DevotionalModel {

    private String i;
    private String t;
    private String m;
    private String p;
    private String n;
    private String c;
    private String e;
    private long d;

    /**
     * Leaves every string null and d at zero; setI is the only way to change a field afterwards.
     */
    public DevotionalModel() {
    }

    public DevotionalModel(String i, String t, String m, String p,
                           String n, String c, String e, long d) {
        this.i = i;
        this.t = t;
        this.m = m;
        this.p = p;
        this.n = n;
        this.c = c;
        this.e = e;
        this.d = d;
    }

    public String getC() {
        return c;
    }

    public long getD() {
        return d;
    }

    public String getE() {
        return e;
    }

    public String getI() {
        return i;
    }

    public String getM() {
        return m;
    }

    public String getN() {
        return n;
    }

    public String getP() {
        return p;
    }

    public String getT() {
        return t;
    }

    public void setI(String i) {
        this.i = i;
    }

}
