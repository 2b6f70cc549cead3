/*
 * Binds a horizontally scrolling row made of a lead chip, a chip group and seven further chips.
 * The root must be a HorizontalScrollView. bind checks each child in a fixed order and stops at
 * the first missing one, throwing a NullPointerException with that id's resource name.
 * ScrollFormBinding reaches this class through the view it finds under ViewIds.chipRow.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import issues.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ChipRowBinding {
  /**
   * The group is looked up before any of the seven numbered chips, so a missing group is reported
   * before any missing chip.
   */
  public final ChipGroup chipGroup;

  public final Chip firstChip;

  public final Chip secondChip;

  public final Chip thirdChip;

  public final Chip fourthChip;

  public final Chip fifthChip;

  public final Chip sixthChip;

  public final Chip seventhChip;

  private ChipRowBinding(HorizontalScrollView rootView, Chip primaryChip,
      ChipGroup chipGroup, HorizontalScrollView itemsScrollView,
      Chip firstChip, Chip secondChip, Chip thirdChip,
      Chip fourthChip, Chip fifthChip, Chip sixthChip,
      Chip seventhChip) {
    this.chipGroup = chipGroup;
    this.firstChip = firstChip;
    this.secondChip = secondChip;
    this.thirdChip = thirdChip;
    this.fourthChip = fourthChip;
    this.fifthChip = fifthChip;
    this.sixthChip = sixthChip;
    this.seventhChip = seventhChip;
  }

  public static ChipRowBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Looked up first: a root with no lead chip fails here, before the group or any numbered
      // chip is checked.
      id = ViewIds.rowLeadChip;
      Chip primaryChip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (primaryChip == null) {
        break missingId;
      }

      id = ViewIds.rowChipGroup;
      ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      // The cast comes right after the group check. A root that is not a HorizontalScrollView
      // throws ClassCastException before the seven chips are looked up.
      HorizontalScrollView itemsScrollView = (HorizontalScrollView) rootView;

      id = ViewIds.rowFirstChip;
      Chip firstChip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (firstChip == null) {
        break missingId;
      }

      id = ViewIds.rowSecondChip;
      Chip secondChip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (secondChip == null) {
        break missingId;
      }

      id = ViewIds.rowThirdChip;
      Chip thirdChip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (thirdChip == null) {
        break missingId;
      }

      id = ViewIds.rowFourthChip;
      Chip fourthChip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (fourthChip == null) {
        break missingId;
      }

      id = ViewIds.rowFifthChip;
      Chip fifthChip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (fifthChip == null) {
        break missingId;
      }

      id = ViewIds.rowSixthChip;
      Chip sixthChip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (sixthChip == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return means all nine children were found.
      id = ViewIds.rowSeventhChip;
      Chip seventhChip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (seventhChip == null) {
        break missingId;
      }

      return new ChipRowBinding((HorizontalScrollView) rootView, primaryChip, chipGroup,
          itemsScrollView, firstChip, secondChip, thirdChip, fourthChip, fifthChip, sixthChip,
          seventhChip);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
