/*
 * Re-exports string resource IDs from the app's generated R class as int constants, so this
 * package names them through one class instead of R.
 */
package issues;

import com.prisavia.biblequiz.R;

public final class Strings {

    /**
     * Strings read by the issue tracker and the usage logger.
     */
    public final static int app_name = R.string.app_name;
    /**
     * The arguments this format takes are set by its resource text.
     */
    public final static int device_model_format = R.string.device_model_format;
    public final static int issue_state_1 = R.string.issue_state_1;
    public final static int issue_state_2 = R.string.issue_state_2;
    public final static int issue_state_3 = R.string.issue_state_3;
    public final static int issue_state_default = R.string.issue_state_default;
    public final static int priority_1 = R.string.priority_1;
    public final static int priority_2 = R.string.priority_2;
    public final static int priority_default = R.string.priority_default;
}
