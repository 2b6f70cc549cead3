/*
 * Binds the comment_item layout. Its root card holds the author's name, profile picture, comment
 * text and date. bind finds each child once by id and throws a NullPointerException naming the
 * first id missing in the order comment, date, name, image. The result exposes those views as
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.prisavia.biblequiz.R;
import com.prisavia.biblequiz.util.ProfileImageView;

/**
 * Holds one comment: the author's picture and name, the comment and its date.
 */
public final class CommentItemBinding {
  /**
   * The root is the card itself, and bind casts to MaterialCardView, so the layout's root must be
   * one.
   */
  private final MaterialCardView rootView;

  public final MaterialTextView comment;

  public final MaterialTextView date;

  public final MaterialTextView name;

  public final ProfileImageView profileImage;

  private CommentItemBinding(MaterialCardView rootView, MaterialTextView comment,
      MaterialTextView date, MaterialTextView name, ProfileImageView profileImage) {
    this.rootView = rootView;
    this.comment = comment;
    this.date = date;
    this.name = name;
    this.profileImage = profileImage;
  }

  public MaterialCardView getRoot() {
    return rootView;
  }

  public static CommentItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so the returned binding always wraps
    // the card itself.
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommentItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.comment;
      MaterialTextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.date;
      MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The profileImage field is read from the id image.
      id = R.id.image;
      ProfileImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // All four children were found by this point, so the binding is complete.
      return new CommentItemBinding((MaterialCardView) rootView, comment, date, name,
          profileImage);
    }
    // getResourceName turns the failing id into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
