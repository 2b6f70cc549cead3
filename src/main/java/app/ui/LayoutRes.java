/*
 * Layout ids that UiHelper inflates for its toast and flag dialog.
 */
package app.ui;

import com.prisavia.biblequiz.R;

public final class LayoutRes {

    public final static int toastLayout = R.layout.layout_toast;
    public final static int dialogLayout = R.layout.dialog_flag;
}
