/*
 * Binds the note_item layout, whose root card also serves as the noteCard field. The card holds
 * the note's title, body, date and an options button. bind looks up the four children by id in the
 * order body, date, options, title. It throws a NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.prisavia.biblequiz.R;

/**
 * Holds the note card, which is also its own root, with its title, body, date and options button.
 */
public final class NoteItemBinding {
  /**
   * The root must be a MaterialCardView, because bind casts it twice: once for the root and once
   * for noteCard.
   */
  private final MaterialCardView rootView;

  public final MaterialTextView noteBody;

  public final MaterialCardView noteCard;

  public final MaterialTextView noteDate;

  public final ImageButton noteOptions;

  public final MaterialTextView noteTitle;

  private NoteItemBinding(MaterialCardView rootView, MaterialTextView noteBody,
      MaterialCardView noteCard, MaterialTextView noteDate, ImageButton noteOptions,
      MaterialTextView noteTitle) {
    this.rootView = rootView;
    this.noteBody = noteBody;
    this.noteCard = noteCard;
    this.noteDate = noteDate;
    this.noteOptions = noteOptions;
    this.noteTitle = noteTitle;
  }

  public MaterialCardView getRoot() {
    return rootView;
  }

  public static NoteItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so bind always receives the card
    // itself.
    View root = inflater.inflate(R.layout.note_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static NoteItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // note_body is checked first, so it is the id reported when several are missing.
      id = R.id.note_body;
      MaterialTextView noteBody = ViewBindings.findChildViewById(rootView, id);
      if (noteBody == null) {
        break missingId;
      }

      // noteCard is the root itself, cast a second time for its own field.
      MaterialCardView noteCard = (MaterialCardView) rootView;

      id = R.id.note_date;
      MaterialTextView noteDate = ViewBindings.findChildViewById(rootView, id);
      if (noteDate == null) {
        break missingId;
      }

      id = R.id.note_options;
      // The options control must be an ImageButton in the layout for this typed lookup.
      ImageButton noteOptions = ViewBindings.findChildViewById(rootView, id);
      if (noteOptions == null) {
        break missingId;
      }

      id = R.id.note_title;
      MaterialTextView noteTitle = ViewBindings.findChildViewById(rootView, id);
      if (noteTitle == null) {
        break missingId;
      }

      // rootView and noteCard are the same object, so getRoot() and noteCard return the same card.
      return new NoteItemBinding((MaterialCardView) rootView, noteBody, noteCard, noteDate,
          noteOptions, noteTitle);
    }
    // getResourceName gives the missing id's name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
