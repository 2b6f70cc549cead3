/*
 * Wraps the card_verse layout, exposing its MaterialCardView root both through getRoot and as
 * card, plus the verse text view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;
import com.prisavia.biblequiz.R;
import androidx.viewbinding.ViewBindings;

public final class VerseCardBinding {
  private final com.google.android.material.card.MaterialCardView rootView;

  /**
   * Same object as rootView, because bind passes the one cast root for both.
   */
  public final com.google.android.material.card.MaterialCardView card;

  public final MaterialTextView verse;

  private VerseCardBinding(com.google.android.material.card.MaterialCardView rootView,
      com.google.android.material.card.MaterialCardView card,
      MaterialTextView verse) {
    this.rootView = rootView;
    this.card = card;
    this.verse = verse;
  }

  public com.google.android.material.card.MaterialCardView getRoot() {
    return rootView;
  }

  public static VerseCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_verse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VerseCardBinding bind(View rootView) {
    com.google.android.material.card.MaterialCardView card = (com.google.android.material.card.MaterialCardView) rootView;

    // With only one required child, bind uses no labeled block and throws directly from this null
    // check.
    MaterialTextView verse = ViewBindings.findChildViewById(rootView, R.id.verse);
    if (verse == null) {
      // The message names the id by resource name, ending in id/verse, rather than by its integer
      // value.
      String missingId = rootView.getResources().getResourceName(R.id.verse);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new VerseCardBinding((com.google.android.material.card.MaterialCardView) rootView, card,
        verse);
  }
}
