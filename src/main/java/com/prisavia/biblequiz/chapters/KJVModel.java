/*
 * An immutable pair of a verse string and a boolean flag, both final and set only through the
 * constructor; @Keep preserves it through shrinking.
 */
package com.prisavia.biblequiz.chapters;

import androidx.annotation.Keep;

@Keep
public class KJVModel {

    private final String verse;
    private final boolean check;

    public KJVModel(String verse, boolean check) {
        this.verse = verse;
        this.check = check;
    }

    public String getVerse() {
        return verse;
    }

    public boolean isCheck() {
        return check;
    }
}
