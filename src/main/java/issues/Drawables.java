package issues;

import com.prisavia.biblequiz.R;

/**
 * Values are R.drawable resource ids. Actions 0 to 3 match the four tag chips of the issues
 * dialog.
 */
public final class Drawables {

    /**
     * Icons of the issue actions, 0 to 3, and of any other action.
     */
    public final static int ic_action_0 = R.drawable.ic_action_0;
    public final static int ic_action_1 = R.drawable.ic_action_1;
    public final static int ic_action_2 = R.drawable.ic_action_2;
    public final static int ic_action_3 = R.drawable.ic_action_3;
    public final static int ic_action_default = R.drawable.ic_action_default;
}
