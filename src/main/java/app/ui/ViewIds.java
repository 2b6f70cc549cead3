package app.ui;

/**
 * These IDs must match the views in the inflated layouts.
 */
public final class ViewIds {

    public final static int editTextId = 2131362251;
    public final static int textViewId = 2131362360;
}
