/*
 * Re-exports the priority chip colour resource ids as constants of this package; each value is an
 * R.color id to be resolved through a Context, not a colour value.
 */
package issues;

import com.prisavia.biblequiz.R;

public final class Colors {

    /**
     * Chip background and text colours of the issue priorities.
     */
    public final static int priority_1_chip = R.color.priority_1_chip;
    public final static int priority_1_text = R.color.priority_1_text;
    public final static int priority_2_chip = R.color.priority_2_chip;
    public final static int priority_2_text = R.color.priority_2_text;
    public final static int priority_default_chip = R.color.priority_default_chip;
    public final static int priority_default_text = R.color.priority_default_text;
}
