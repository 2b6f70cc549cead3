/*
 * Binds the item_learn card: question, answer, explanation and verses texts; like, comment and
 * share controls; and the group of counts. bind looks up ten children by id in a fixed order and
 * throws a NullPointerException naming the first one missing. Several field names differ from
 * their ids: commentIcon reads comment, answersCountText reads comment_count, and countsGroup
 * reads count. Any edit to the layout's ids has to follow those pairs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.prisavia.biblequiz.R;

/**
 * Holds the learn card: question, answer, explanation and verses, the like, comment and share
 * controls and the row of counts.
 */
public final class ItemLearnBinding {
  /**
   * The root is the card itself, and bind casts to MaterialCardView.
   */
  private final MaterialCardView rootView;

  public final MaterialTextView answerText;

  public final MaterialTextView answersCountText;

  public final ImageView commentIcon;

  public final LinearLayout countsGroup;

  public final MaterialTextView explanationText;

  public final ImageButton likeButton;

  public final MaterialTextView likesCountText;

  public final MaterialTextView questionText;

  public final ImageButton shareButton;

  public final MaterialTextView versesText;

  /**
   * The parameter order puts commentIcon before answersCountText, which differs from the field
   * order. Callers must pass the arguments in this order.
   */
  private ItemLearnBinding(MaterialCardView rootView, MaterialTextView answerText,
      ImageView commentIcon, MaterialTextView answersCountText, LinearLayout countsGroup,
      MaterialTextView explanationText, ImageButton likeButton, MaterialTextView likesCountText,
      MaterialTextView questionText, ImageButton shareButton, MaterialTextView versesText) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.commentIcon = commentIcon;
    this.answersCountText = answersCountText;
    this.countsGroup = countsGroup;
    this.explanationText = explanationText;
    this.likeButton = likeButton;
    this.likesCountText = likesCountText;
    this.questionText = questionText;
    this.shareButton = shareButton;
    this.versesText = versesText;
  }

  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ItemLearnBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so the binding always wraps the card
    // itself.
    View root = inflater.inflate(R.layout.item_learn, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLearnBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in id order: answer first and verses last. The first missing id is the one
      // reported.
      id = R.id.answer;
      MaterialTextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      // In comment_item the same id names a text view. Each binding searches only under its own
      // root, so here it must be an ImageView.
      id = R.id.comment;
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      // The answersCountText field is filled from the comment_count id.
      id = R.id.comment_count;
      MaterialTextView answersCountText = ViewBindings.findChildViewById(rootView, id);
      if (answersCountText == null) {
        break missingId;
      }

      // count names a LinearLayout that groups the count texts, not a text view.
      id = R.id.count;
      LinearLayout countsGroup = ViewBindings.findChildViewById(rootView, id);
      if (countsGroup == null) {
        break missingId;
      }

      id = R.id.explanation;
      MaterialTextView explanationText = ViewBindings.findChildViewById(rootView, id);
      if (explanationText == null) {
        break missingId;
      }

      // The like and share controls are ImageButtons. Changing their type in the layout breaks
      // these typed lookups.
      id = R.id.like;
      ImageButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.like_count;
      MaterialTextView likesCountText = ViewBindings.findChildViewById(rootView, id);
      if (likesCountText == null) {
        break missingId;
      }

      id = R.id.question;
      MaterialTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.share;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.verses;
      MaterialTextView versesText = ViewBindings.findChildViewById(rootView, id);
      if (versesText == null) {
        break missingId;
      }

      // All ten children were found, so every field is non-null.
      return new ItemLearnBinding((MaterialCardView) rootView, answerText, commentIcon,
          answersCountText, countsGroup, explanationText, likeButton, likesCountText, questionText,
          shareButton, versesText);
    }
    // The exception message uses the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
