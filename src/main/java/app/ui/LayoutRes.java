package app.ui;

public final class LayoutRes {

    /**
     * Layout IDs used by UiHelper for inflation.
     */
    public final static int toastLayout = 2131558489;
    public final static int dialogLayout = 2131558464;
}
