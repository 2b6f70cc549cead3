package app.ui;

import com.prisavia.biblequiz.R;

/**
 * These IDs must match the views in the inflated layouts.
 */
public final class ViewIds {

    public final static int editTextId = R.id.flag_text;
    public final static int textViewId = R.id.toast_text;
}
