package app.ui;

public final class ThemeAttr {

    /**
     * Resource ID value that must match the generated resources.
     */
    public final static int themeAttr = 2130968818;
}
