package app.ui;

import com.prisavia.biblequiz.R;

/**
 * These are resource IDs. Text comes from a Context's getString.
 */
public final class StringRes {

    /**
     * String IDs used by UiHelper for its toasts and the flag dialog.
     */
    public final static int connectedMessage = R.string.connected;
    public final static int disconnectedMessage = R.string.disconnected;
    public final static int saveLabel = R.string.save;
    public final static int cancelLabel = R.string.cancel;
    public final static int savedMessage = R.string.saved;
    public final static int emptyInputError = R.string.empty_input;
}
