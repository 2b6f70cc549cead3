/*
 * Wraps the card_search layout, a MaterialCardView root holding location and verse text views;
 * bind casts the root first, then looks up both ids and throws NullPointerException naming
 * whichever is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;
import com.prisavia.biblequiz.R;
import androidx.viewbinding.ViewBindings;

public final class SearchCardBinding {
  private final com.google.android.material.card.MaterialCardView rootView;

  public final MaterialTextView location;

  public final MaterialTextView verse;

  /**
   * card is the root itself passed a second time; only rootView, location and verse are kept.
   */
  private SearchCardBinding(com.google.android.material.card.MaterialCardView rootView,
      com.google.android.material.card.MaterialCardView card,
      MaterialTextView location, MaterialTextView verse) {
    this.rootView = rootView;
    this.location = location;
    this.verse = verse;
  }

  public com.google.android.material.card.MaterialCardView getRoot() {
    return rootView;
  }

  public static SearchCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true requires a non-null parent for addView; the new root is returned
    // either way.
    View root = inflater.inflate(R.layout.card_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchCardBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException even if both children exist.
      com.google.android.material.card.MaterialCardView card = (com.google.android.material.card.MaterialCardView) rootView;

      id = R.id.location;
      MaterialTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.verse;
      MaterialTextView verse = ViewBindings.findChildViewById(rootView, id);
      if (verse == null) {
        break missingId;
      }

      return new SearchCardBinding((com.google.android.material.card.MaterialCardView) rootView,
          card, location, verse);
    }
    // getResourceName gives the package:type/entry name of the failed id, such as one ending in
    // id/verse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
