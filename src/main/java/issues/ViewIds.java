/*
 * Re-exports view IDs from the app's R class as int constants, one for each view that the issue
 * form and issue card bindings look up.
 */
package issues;

import com.prisavia.biblequiz.R;

public final class ViewIds {

    /**
     * These IDs must match the views in the issue form and issue card layouts.
     */
    public final static int chipRow = R.id.chip_row;
    /**
     * The row holds a lead chip, a chip group and seven numbered chips, while the panel below
     * holds six, so code that walks both sets must not assume equal counts.
     */
    public final static int rowLeadChip = R.id.row_lead_chip;
    public final static int rowChipGroup = R.id.row_chip_group;
    public final static int rowFirstChip = R.id.row_chip_1;
    public final static int rowSecondChip = R.id.row_chip_2;
    public final static int rowThirdChip = R.id.row_chip_3;
    public final static int rowFourthChip = R.id.row_chip_4;
    public final static int rowFifthChip = R.id.row_chip_5;
    public final static int rowSixthChip = R.id.row_chip_6;
    public final static int rowSeventhChip = R.id.row_chip_7;
    /**
     * The panel repeats the row's pattern of lead chip, group and numbered chips, ending one chip
     * sooner.
     */
    public final static int chipPanel = R.id.chip_panel;
    public final static int panelLeadChip = R.id.panel_lead_chip;
    public final static int panelChipGroup = R.id.panel_chip_group;
    public final static int panelFirstChip = R.id.panel_chip_1;
    public final static int panelSecondChip = R.id.panel_chip_2;
    public final static int panelThirdChip = R.id.panel_chip_3;
    public final static int panelFourthChip = R.id.panel_chip_4;
    public final static int panelFifthChip = R.id.panel_chip_5;
    public final static int panelSixthChip = R.id.panel_chip_6;
    /**
     * From here on each ID names one standalone view rather than a member of a chip set.
     */
    public final static int mainText = R.id.main_text;
    public final static int inputLayout = R.id.input_layout;
    public final static int actionFab = R.id.action_fab;
    public final static int divider = R.id.divider;
    public final static int titleLabel = R.id.title_label;
    public final static int autoCompleteField = R.id.auto_complete_field;
    public final static int secondaryInputLayout = R.id.secondary_input_layout;
    public final static int recyclerList = R.id.recycler_list;
    public final static int actionButton = R.id.action_button;
    public final static int messageLabel = R.id.message_label;
    public final static int thumbnail = R.id.thumbnail;
    /**
     * The card has its own two chips, separate from the row and panel sets above.
     */
    public final static int cardPrimaryChip = R.id.card_primary_chip;
    public final static int cardSecondaryChip = R.id.card_secondary_chip;
    public final static int subtitle = R.id.subtitle;
}
