/*
 * Wraps the fragment_quiz layout, rooted at a ConstraintLayout, and exposes four answer buttons,
 * the question and score text, a FloatingActionButton and a nested AdViewBinding. inflate creates
 * the tree and calls bind, which checks each id in a fixed order and throws NullPointerException
 * naming the first one missing. Every view that bind finds is kept as a field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.prisavia.biblequiz.R;
import androidx.viewbinding.ViewBindings;

public final class QuizFragmentBinding {
  private final ConstraintLayout rootView;

  public final AdViewBinding adView;

  /**
   * answer1 to answer4 map one to one to ids answer1 to answer4; they share a type, so only the
   * field name tells them apart.
   */
  public final MaterialButton answer1;

  public final MaterialButton answer2;

  public final MaterialButton answer3;

  public final MaterialButton answer4;

  /**
   * Here fab is the FloatingActionButton itself, unlike the main layout, where fab is a nested
   * FabBinding.
   */
  public final FloatingActionButton fab;

  public final MaterialTextView question;

  public final MaterialTextView score;

  private QuizFragmentBinding(ConstraintLayout rootView, AdViewBinding adView,
      MaterialButton answer1, MaterialButton answer2,
      MaterialButton answer3, MaterialButton answer4,
      FloatingActionButton fab, MaterialTextView question,
      MaterialTextView score) {
    this.rootView = rootView;
    this.adView = adView;
    this.answer1 = answer1;
    this.answer2 = answer2;
    this.answer3 = answer3;
    this.answer4 = answer4;
    this.fab = fab;
    this.question = question;
    this.score = score;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static QuizFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true requires a non-null parent for addView; the new root is returned
    // either way.
    View root = inflater.inflate(R.layout.fragment_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuizFragmentBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.adView;
      // A plain View handed to AdViewBinding.bind, which casts it to AdView; the nested binding
      // exists before any answer button is checked.
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      AdViewBinding binding_adView = AdViewBinding.bind(adView);

      id = R.id.answer1;
      MaterialButton answer1 = ViewBindings.findChildViewById(rootView, id);
      if (answer1 == null) {
        break missingId;
      }

      id = R.id.answer2;
      MaterialButton answer2 = ViewBindings.findChildViewById(rootView, id);
      if (answer2 == null) {
        break missingId;
      }

      id = R.id.answer3;
      MaterialButton answer3 = ViewBindings.findChildViewById(rootView, id);
      if (answer3 == null) {
        break missingId;
      }

      id = R.id.answer4;
      MaterialButton answer4 = ViewBindings.findChildViewById(rootView, id);
      if (answer4 == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.question;
      MaterialTextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.score;
      MaterialTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // The four answer buttons and the two text views share types, so the arguments must follow
      // the constructor's order; a swap would still compile.
      return new QuizFragmentBinding((ConstraintLayout) rootView, binding_adView, answer1, answer2,
          answer3, answer4, fab, question, score);
    }
    // id still holds the failed lookup's id, so the message names exactly the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
