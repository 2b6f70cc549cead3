/*
 * Binds a comment area laid out in a ConstraintLayout. bind finds eleven views under the root by
 * ID, stops at the first that is missing, and passes the found views to the private constructor.
 * The constructor stores nine of them as public fields for the screen to read. The text field,
 * counters, list and buttons are reached only through those fields after bind succeeds.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.prisavia.biblequiz.R;

public final class CommentSectionBinding {
  @NonNull
  public final EditText comment;

  @NonNull
  public final MaterialTextView commentCount;

  @NonNull
  public final LinearLayout countContainer;

  @NonNull
  public final ImageButton emojiButton;

  @NonNull
  public final ImageButton likeButton;

  @NonNull
  public final MaterialTextView likeCount;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final ImageButton shareButton;

  /**
   * Parameter names follow the layout IDs, while the field names add a Button suffix: emoji
   * becomes emojiButton, like becomes likeButton, send becomes sendButton and share becomes
   * shareButton.
   */
  private CommentSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView answers,
      @NonNull EditText comment, @NonNull MaterialTextView commentCount,
      @NonNull LinearLayout countContainer, @NonNull ImageButton emoji, @NonNull ImageButton like,
      @NonNull MaterialTextView likeCount, @NonNull RecyclerView recycler,
      @NonNull ImageButton send, @NonNull ImageButton share, @NonNull View view) {
    this.comment = comment;
    this.commentCount = commentCount;
    this.countContainer = countContainer;
    this.emojiButton = emoji;
    this.likeButton = like;
    this.likeCount = likeCount;
    this.recycler = recycler;
    this.sendButton = send;
    this.shareButton = share;
  }

  /**
   * Lookups run in alphabetical ID order, from answers to view. The first null sets id and breaks
   * out of the missingId block, so no later view is searched.
   */
  @NonNull
  public static CommentSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      MaterialTextView answers = ViewBindings.findChildViewById(rootView, R.id.answers);
      if (answers == null) {
        id = R.id.answers;
        break missingId;
      }

      EditText comment = ViewBindings.findChildViewById(rootView, R.id.comment);
      if (comment == null) {
        id = R.id.comment;
        break missingId;
      }

      MaterialTextView commentCount = ViewBindings.findChildViewById(rootView, R.id.comment_count);
      if (commentCount == null) {
        id = R.id.comment_count;
        break missingId;
      }

      // The view is looked up under the ID count, so the field name countContainer does not match
      // the ID that appears in the error message.
      LinearLayout countContainer = ViewBindings.findChildViewById(rootView, R.id.count);
      if (countContainer == null) {
        id = R.id.count;
        break missingId;
      }

      ImageButton emoji = ViewBindings.findChildViewById(rootView, R.id.emoji);
      if (emoji == null) {
        id = R.id.emoji;
        break missingId;
      }

      ImageButton like = ViewBindings.findChildViewById(rootView, R.id.like);
      if (like == null) {
        id = R.id.like;
        break missingId;
      }

      MaterialTextView likeCount = ViewBindings.findChildViewById(rootView, R.id.like_count);
      if (likeCount == null) {
        id = R.id.like_count;
        break missingId;
      }

      RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
      if (recycler == null) {
        id = R.id.recycler;
        break missingId;
      }

      ImageButton send = ViewBindings.findChildViewById(rootView, R.id.send);
      if (send == null) {
        id = R.id.send;
        break missingId;
      }

      ImageButton share = ViewBindings.findChildViewById(rootView, R.id.share);
      if (share == null) {
        id = R.id.share;
        break missingId;
      }

      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        id = R.id.view;
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A wrong root type therefore
      // surfaces as ClassCastException only when all eleven IDs were found.
      return new CommentSectionBinding((ConstraintLayout) rootView, answers, comment,
          commentCount, countContainer, emoji, like, likeCount, recycler, send, share, view);
    }
    // The message carries the full resource name. For example, a layout lacking only the send
    // button reports <package>:id/send after the eight earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
