package app.ui;

import com.prisavia.biblequiz.R;

public final class ColorRes {

    /**
     * The dialog theme and the colour styles UiHelper.getColourRes picks from the "colour" setting.
     */
    public final static int dialogTheme = R.style.AlertDialogTheme;
    /**
     * These are style resource IDs, not colours, and they are applied as themes.
     */
    public final static int yellow = R.style.Yellow;
    public final static int green = R.style.Green;
    public final static int teal = R.style.Teal;
    public final static int red = R.style.Red;
    public final static int blue = R.style.Blue;
}
