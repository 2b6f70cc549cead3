/*
 * Binds the bookmark card layout. inflate creates it, and bind looks up location, menu and quotes
 * in that order, so an error names the first of them that is absent. The root is cast to
 * MaterialCardView and returned by getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.prisavia.biblequiz.R;

/**
 * Holds the bookmark card: the quoted verse, its location and the overflow button.
 */
public final class BookmarkItemBinding {
  private final MaterialCardView rootView;

  public final MaterialTextView location;

  public final ImageButton menu;

  public final MaterialTextView quotes;

  private BookmarkItemBinding(MaterialCardView rootView, MaterialTextView location,
      ImageButton menu, MaterialTextView quotes) {
    this.rootView = rootView;
    this.location = location;
    this.menu = menu;
    this.quotes = quotes;
  }

  public MaterialCardView getRoot() {
    return rootView;
  }

  public static BookmarkItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view keeps root pointing at the card itself, which
    // bind requires.
    View root = inflater.inflate(R.layout.bookmark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BookmarkItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.location;
      MaterialTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageButton menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.quotes;
      MaterialTextView quotes = ViewBindings.findChildViewById(rootView, id);
      if (quotes == null) {
        break missingId;
      }

      // Reached only when all three children were found; the cast fails if the layout root is not
      // a MaterialCardView.
      return new BookmarkItemBinding((MaterialCardView) rootView, location, menu, quotes);
    }
    // Turns the missing id into its resource name, in package:id/name form, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
