/*
 * Holds twelve values that the full constructor sets once and getters read back, with no setters.
 * The empty constructor leaves the numbers at zero and the strings null.
 */
package io.torvetec.issuetracker;

import androidx.annotation.Keep;

@Keep
public class AnalyticsModel {

    private long a;
    private int o;
    private int v;

    private String l;
    private String on;
    private String c;
    private String p1;
    private String p2;
    private String p3;
    private int p;
    private double wo;
    private long w;

    public AnalyticsModel() {
    }

    /**
     * Each argument goes to the field of the same name. The parameter order differs from the field
     * order, so callers must follow the parameters, not the declarations.
     */
    public AnalyticsModel(long w, long a, int v, int p, int o,
                          double wo, String p1, String p2, String p3, String c,
                          String l, String on) {
        this.w = w;
        this.a = a;
        this.v = v;
        this.p = p;
        this.o = o;
        this.wo = wo;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.c = c;
        this.l = l;
        this.on = on;
    }

    public long getA() {
        return a;
    }

    public int getO() {
        return o;
    }

    public int getV() {
        return v;
    }

    public String getL() {
        return l;
    }

    public String getOn() {
        return on;
    }

    public String getC() {
        return c;
    }

    public String getP1() {
        return p1;
    }

    public String getP2() {
        return p2;
    }

    public String getP3() {
        return p3;
    }

    public int getP() {
        return p;
    }

    public double getWo() {
        return wo;
    }

    public long getW() {
        return w;
    }
}
