/*
 * Holds typed references to one card layout's image, two chips and two text views. inflate builds
 * them from Layouts.cardItem; bind takes them from a view that already exists. bind looks up each
 * child by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import issues.Layouts;
import issues.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding {
  /**
   * Kept private and exposed only through getRoot, so callers get the card without being able to
   * reassign it.
   */
  private final MaterialCardView rootView;

  public final ShapeableImageView thumbnail;

  public final Chip primaryChip;

  public final MaterialTextView titleView;

  public final MaterialTextView subtitleView;

  public final Chip secondaryChip;

  private CardItemBinding(MaterialCardView rootView, ShapeableImageView thumbnail, Chip primaryChip,
      MaterialTextView titleView, MaterialTextView subtitleView, Chip secondaryChip) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.primaryChip = primaryChip;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.secondaryChip = secondaryChip;
  }

  public MaterialCardView getRoot() {
    return rootView;
  }

  public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false and then added by hand, so the card itself is returned
    // rather than the parent; a non-null parent still supplies layout params. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(Layouts.cardItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardItemBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.thumbnail;
      ShapeableImageView thumbnail = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ViewIds.cardPrimaryChip;
      Chip primaryChip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (primaryChip == null) {
        break missingId;
      }

      id = ViewIds.mainText;
      MaterialTextView titleView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      MaterialTextView subtitleView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.cardSecondaryChip;
      Chip secondaryChip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (secondaryChip == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // MaterialCardView fails with ClassCastException, not with the missing-view error.
      return new CardItemBinding((MaterialCardView) rootView, thumbnail, primaryChip, titleView,
          subtitleView, secondaryChip);
    }
    // id still holds the last id assigned. For example, if the primary chip lookup fails, it names
    // ViewIds.cardPrimaryChip, because later ids were never assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
