/*
 * Theme attribute that UiHelper.getThemeColor resolves: material colorPrimary.
 */
package app.ui;

public final class ThemeAttr {

    public final static int themeAttr = com.google.android.material.R.attr.colorPrimary;
}
