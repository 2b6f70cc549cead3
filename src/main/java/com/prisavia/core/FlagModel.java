/*
 * @Keep value holder for four strings with getters but no setters; values come from the
 * four-argument constructor, or stay null after the no-arg one.
 */
package com.prisavia.core;

import androidx.annotation.Keep;

@Keep
public class FlagModel {

    private String i, l, r, e;

    public FlagModel() {
    }

    public FlagModel(String i, String l, String r, String e) {
        this.i = i;
        this.l = l;
        this.r = r;
        this.e = e;
    }

    public String getE() {
        return e;
    }

    public String getI() {
        return i;
    }

    public String getL() {
        return l;
    }

    public String getR() {
        return r;
    }
}
