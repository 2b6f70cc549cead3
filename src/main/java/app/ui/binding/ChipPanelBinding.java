/*
 * Binds a horizontally scrolling chip panel. bind looks up a lead chip, four chips, a chip group
 * and two more chips by id, and the root view must be a HorizontalScrollView. There is no inflate
 * method; ScrollFormBinding calls bind on the panel view it finds inside its own layout. The first
 * id missing in lookup order is reported through a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import issues.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ChipPanelBinding {
  public final Chip firstChip;

  public final Chip secondChip;

  public final Chip thirdChip;

  public final Chip fourthChip;

  /**
   * Sits between the fourth and fifth chips in lookup order, so whether it exists is checked
   * before the last two chips are.
   */
  public final ChipGroup chipGroup;

  public final Chip fifthChip;

  public final Chip sixthChip;

  private ChipPanelBinding(HorizontalScrollView rootView, Chip primaryChip, Chip firstChip,
      Chip secondChip, Chip thirdChip, Chip fourthChip, ChipGroup chipGroup,
      HorizontalScrollView itemsScrollView, Chip fifthChip, Chip sixthChip) {
    this.firstChip = firstChip;
    this.secondChip = secondChip;
    this.thirdChip = thirdChip;
    this.fourthChip = fourthChip;
    this.chipGroup = chipGroup;
    this.fifthChip = fifthChip;
    this.sixthChip = sixthChip;
  }

  public static ChipPanelBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Looked up first, so a panel missing this chip reports this id even if other children are
      // missing too.
      id = ViewIds.panelLeadChip;
      Chip primaryChip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (primaryChip == null) {
        break missingId;
      }

      id = ViewIds.panelFirstChip;
      Chip firstChip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (firstChip == null) {
        break missingId;
      }

      id = ViewIds.panelSecondChip;
      Chip secondChip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (secondChip == null) {
        break missingId;
      }

      id = ViewIds.panelThirdChip;
      Chip thirdChip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (thirdChip == null) {
        break missingId;
      }

      id = ViewIds.panelFourthChip;
      Chip fourthChip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (fourthChip == null) {
        break missingId;
      }

      id = ViewIds.panelChipGroup;
      ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      // This cast happens before the fifth and sixth chips are looked up. A root of the wrong type
      // therefore throws ClassCastException here, even if a later chip is also missing.
      HorizontalScrollView itemsScrollView = (HorizontalScrollView) rootView;

      id = ViewIds.panelFifthChip;
      Chip fifthChip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (fifthChip == null) {
        break missingId;
      }

      id = ViewIds.panelSixthChip;
      Chip sixthChip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (sixthChip == null) {
        break missingId;
      }

      // This second cast cannot fail, because the same root already passed the cast above.
      return new ChipPanelBinding((HorizontalScrollView) rootView, primaryChip, firstChip,
          secondChip, thirdChip, fourthChip, chipGroup, itemsScrollView, fifthChip, sixthChip);
    }
    // Reports only the first missing view. For example, if the chip group and the sixth chip are
    // both absent, the message names ViewIds.panelChipGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
