package issues;

import com.prisavia.biblequiz.R;

/**
 * Holds only constants; each value is a layout ID from the app's generated R class.
 */
public final class Layouts {

    /**
     * Layouts inflated by the issue tracker bindings.
     */
    public final static int scrollForm = R.layout.dialog_issues;
    public final static int cardItem = R.layout.card_issue;
}
