/*
 * Binds a quiz question layout rooted in a ConstraintLayout. bind finds the answer, explanation,
 * question and verses text views under the root by ID and stores them, along with the root as
 * rootLayout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.prisavia.biblequiz.R;

public final class QuizQuestionBinding {
  @NonNull
  public final MaterialTextView answerText;

  @NonNull
  public final MaterialTextView explanationText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView questionText;

  @NonNull
  public final MaterialTextView versesText;

  /**
   * Parameters are renamed on the way in: answer becomes answerText, quizQuestion becomes
   * questionText and verses becomes versesText.
   */
  private QuizQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView answer, @NonNull MaterialTextView explanation,
      @NonNull ConstraintLayout container, @NonNull MaterialTextView quizQuestion,
      @NonNull MaterialTextView verses) {
    this.answerText = answer;
    this.explanationText = explanation;
    this.rootLayout = container;
    this.questionText = quizQuestion;
    this.versesText = verses;
  }

  @NonNull
  public static QuizQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      MaterialTextView answer = ViewBindings.findChildViewById(rootView, R.id.answer);
      if (answer == null) {
        id = R.id.answer;
        break missingId;
      }

      MaterialTextView explanation = ViewBindings.findChildViewById(rootView, R.id.explanation);
      if (explanation == null) {
        id = R.id.explanation;
        break missingId;
      }

      // The root is cast after two lookups. If answer or explanation is missing, the error names
      // that ID. A root of another type with both present fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      MaterialTextView quizQuestion = ViewBindings.findChildViewById(rootView, R.id.quiz_question);
      if (quizQuestion == null) {
        id = R.id.quiz_question;
        break missingId;
      }

      MaterialTextView verses = ViewBindings.findChildViewById(rootView, R.id.verses);
      if (verses == null) {
        id = R.id.verses;
        break missingId;
      }

      return new QuizQuestionBinding((ConstraintLayout) rootView, answer, explanation, container,
          quizQuestion, verses);
    }
    // For example, if quiz_question and verses are both absent, the message names only
    // quiz_question, since the break skips the verses lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
