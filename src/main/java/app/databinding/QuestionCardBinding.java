/*
 * Wraps the card_question layout, whose root is a MaterialCardView, and exposes the comment, like,
 * share and menu buttons, the like and comment counts, the date, name and question text, and a
 * profile image. Several fields add a Button or Layout suffix the layout ids lack, so
 * commentButton comes from id comment and countLayout from id count. bind looks up twelve ids in
 * order and throws NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;
import com.prisavia.biblequiz.R;
import com.prisavia.biblequiz.util.ProfileImageView;
import androidx.viewbinding.ViewBindings;

public final class QuestionCardBinding {
  /**
   * Typed with the fully qualified MaterialCardView name; bind casts the incoming view to it, so
   * any other root type fails with ClassCastException.
   */
  private final com.google.android.material.card.MaterialCardView rootView;

  public final ImageButton commentButton;

  public final MaterialTextView commentCount;

  public final LinearLayout countLayout;

  public final MaterialTextView date;

  /**
   * Taken from id image, not from an id named after the field.
   */
  public final ProfileImageView profileImage;

  public final ImageButton likeButton;

  public final MaterialTextView likeCount;

  public final ImageButton menuButton;

  public final MaterialTextView name;

  public final MaterialTextView question;

  public final ImageButton shareButton;

  /**
   * The last parameter, view, must be found by bind but is not assigned to any field.
   */
  private QuestionCardBinding(
      com.google.android.material.card.MaterialCardView rootView,
      ImageButton commentButton, MaterialTextView commentCount,
      LinearLayout countLayout, MaterialTextView date,
      ProfileImageView profileImage, ImageButton likeButton,
      MaterialTextView likeCount, ImageButton menuButton,
      MaterialTextView name, MaterialTextView question,
      ImageButton shareButton, View view) {
    this.rootView = rootView;
    this.commentButton = commentButton;
    this.commentCount = commentCount;
    this.countLayout = countLayout;
    this.date = date;
    this.profileImage = profileImage;
    this.likeButton = likeButton;
    this.likeCount = likeCount;
    this.menuButton = menuButton;
    this.name = name;
    this.question = question;
    this.shareButton = shareButton;
  }

  public com.google.android.material.card.MaterialCardView getRoot() {
    return rootView;
  }

  public static QuestionCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true requires a non-null parent for addView; the parent otherwise only
    // supplies layout params.
    View root = inflater.inflate(R.layout.card_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuestionCardBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.comment;
      // A view of another type under id comment throws ClassCastException on this assignment,
      // before the null check runs.
      ImageButton commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.comment_count;
      MaterialTextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.count;
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.date;
      MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ProfileImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.like;
      ImageButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.like_count;
      MaterialTextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.question;
      MaterialTextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.share;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.view;
      // Typed as plain View, so any widget with id view satisfies this lookup; only its presence
      // matters.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Four ImageButton and five MaterialTextView arguments share types, so keep the
      // constructor's parameter order; a swap still compiles but binds the wrong view.
      return new QuestionCardBinding((com.google.android.material.card.MaterialCardView) rootView,
          commentButton, commentCount, countLayout, date, profileImage, likeButton, likeCount,
          menuButton, name, question, shareButton, view);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
