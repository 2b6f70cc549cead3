/*
 * Wraps the fragment_comment layout, whose root must be a ConstraintLayout, and exposes nested
 * bindings for its comments, learn and questions children, plus the root again as container.
 * inflate builds the view tree and passes it to bind, which throws NullPointerException naming the
 * first required id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prisavia.biblequiz.R;
import androidx.viewbinding.ViewBindings;

public final class CommentFragmentBinding {
  private final ConstraintLayout rootView;

  public final CommentSectionBinding comments;

  public final QuizQuestionBinding learn;

  public final PostBinding questions;

  /**
   * Same object that getRoot returns, since bind fills both from the one root view.
   */
  public final ConstraintLayout container;

  private CommentFragmentBinding(ConstraintLayout rootView,
      CommentSectionBinding comments, QuizQuestionBinding learn,
      PostBinding questions, ConstraintLayout container) {
    this.rootView = rootView;
    this.comments = comments;
    this.learn = learn;
    this.questions = questions;
    this.container = container;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommentFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and the new root, not the parent,
    // is returned; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommentFragmentBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.comments;
      View comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before learn and questions are
      // looked up.
      CommentSectionBinding binding_comments = CommentSectionBinding.bind(comments);

      id = R.id.learn;
      View learn = ViewBindings.findChildViewById(rootView, id);
      if (learn == null) {
        break missingId;
      }
      QuizQuestionBinding binding_learn = QuizQuestionBinding.bind(learn);

      id = R.id.questions;
      View questions = ViewBindings.findChildViewById(rootView, id);
      if (questions == null) {
        break missingId;
      }
      PostBinding binding_questions = PostBinding.bind(questions);

      ConstraintLayout container = (ConstraintLayout) rootView;

      return new CommentFragmentBinding((ConstraintLayout) rootView, binding_comments, binding_learn,
          binding_questions, container);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // with something like id/learn rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
