/*
 * Holds seven values that the full constructor sets once and getters read back. The empty
 * constructor leaves them zero or null.
 */
package io.torvetec.issuetracker;

import androidx.annotation.Keep;

@Keep
public class IssueModel {

    private long ms;
    private int a;
    private int o;
    private int is;
    private int r;
    private String d;
    private String i;

    public IssueModel() {
    }

    /**
     * Parameters run i, o, a, is, d, r, ms, which is not the field order.
     */
    public IssueModel(String i, int o, int a, int is, String d, int r,
                      long ms) {
        this.i = i;
        this.o = o;
        this.a = a;
        this.is = is;
        this.d = d;
        this.r = r;
        this.ms = ms;
    }

    public int getA() {
        return a;
    }

    public String getD() {
        return d;
    }

    public String getI() {
        return i;
    }

    public int getIs() {
        return is;
    }

    public long getMs() {
        return ms;
    }

    public int getO() {
        return o;
    }

    public int getR() {
        return r;
    }
}
