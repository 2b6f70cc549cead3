/*
 * Runs a multiple-choice quiz over questions from a local database. onCreateView seeds the
 * database when it returns no questions, then loads and shuffles them and shows the first. Each
 * tap on one of the four answer buttons scores the choice, advances through nextQuestion and saves
 * the score. After the last question, a result dialog shows the percentage. The floating button
 * shows the current percentage at any time, and the highest score of any run is kept under
 * "lastScore" in the "PREFS" preferences.
 */
package com.prisavia.biblequiz.quiz;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.prisavia.biblequiz.R;

import java.util.Collections;
import java.util.List;

import app.databinding.QuizFragmentBinding;

import app.ui.UiHelper;

import com.google.android.gms.ads.AdRequest;

public class QuizFragment extends Fragment implements View.OnClickListener {

    /**
     * Counts correct answers in this run and starts at 0 for each new fragment instance.
     */
    private int score = 0;
    private SharedPreferences prefs;

    private QuizModel currentQuestion;
    private List<QuizModel> questions;
    /**
     * The position of currentQuestion in questions; it equals questions.size() once the run has
     * ended.
     */
    private int questionIndex = 0;

    private QuizFragmentBinding binding;

    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private void nextQuestion() {
        // With 20 questions the indexes run 0 to 19. Answering at index 19 ends the run, while
        // answering at index 18 moves to 19.
        if (questionIndex >= questions.size() - 1) {
            // Moved past the last question, so onClick takes no more answers in this run.
            questionIndex = questions.size();
            showResultDialog(getString(R.string.end_score,
                     getString(R.string.end_quiz), getScorePercent(), getString(R.string.points)));
        } else {
            currentQuestion = questions.get(++questionIndex);
            updateScoreText();
            showQuestion();
        }

    }

    /**
     * The stored value only ever rises: a run scoring 5 after a best of 8 leaves 8 in place.
     */
    private void saveScore() {
        int lastScore = prefs.getInt("lastScore", 0);
        if (score > lastScore) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("lastScore", score);
            editor.apply();
        }
    }

    private void showResultDialog(String message) {
        saveScore();
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme);
        builder.setMessage(message).setPositiveButton(R.string.cancel, QuizFragment::dismissDialog);
        builder.create().show();
    }

    private int getScorePercent() {
        // Based on this run's score, not the stored best; for example 7 out of 20 questions gives
        // 35.
        return (int) Math.round(score * 100.0 / questions.size());
    }

    /**
     * This can run mid-quiz, and the percentage still divides by all questions, so 3 correct out
     * of 20 reads 15 even after only 5 answers.
     */
    private void showScore(View view) {
        UiHelper.playSound(requireActivity());
        saveScore();
        showResultDialog(getString(R.string.score, getScorePercent()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = requireActivity().getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item the host activity added, so no options menu items show on this
        // screen.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //  Inflate the layout for this fragment
        binding = QuizFragmentBinding.inflate(inflater, container, false);

        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.adView.loadAd(adRequest);

        //DATABASE QUERY
        QuizDatabaseHelper db = new QuizDatabaseHelper(requireActivity());
        db.getWritableDatabase();

        // Seeding happens only when the query returns an empty list.
        if (db.getAllQuestions().size() == 0) {
            db.seedQuestions();
        }
        //END

        // GET ALL QUESTIONS FROM DATABASE
        questions = db.getAllQuestions();
        //END

        //SHUFFLE QUESTIONS LIKE IN A DECK OF CARDS
        Collections.shuffle(questions);
        //END

        currentQuestion = questions.get(questionIndex);
        showQuestion();

        // The floating button shows the score mid-run without advancing or ending the quiz.
        binding.fab.setOnClickListener(this::showScore);

        binding.answer1.setOnClickListener(this);
        binding.answer2.setOnClickListener(this);
        binding.answer3.setOnClickListener(this);
        binding.answer4.setOnClickListener(this);

        return binding.getRoot();
    }

    private void showQuestion() {
        // Fills the question and the four options in fixed button order from A to D, then
        // refreshes the score line.
        binding.question.setText(currentQuestion.getQuestion());
        binding.answer1.setText(currentQuestion.getOptA());
        binding.answer2.setText(currentQuestion.getOptB());
        binding.answer3.setText(currentQuestion.getOptC());
        binding.answer4.setText(currentQuestion.getOptD());
        updateScoreText();
    }

    private void updateScoreText() {
        // Shows correct answers against the total, for example 4 of 20.
        String scoreCount = getString(R.string.score_count, score, questions.size());

        binding.score.setText(scoreCount);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone, so binding must not be used after this
        // point.
        binding = null;
    }

    @Override
    public void onClick(View view) {
        // Once the last question is answered, further taps neither score nor end the quiz again.
        if (questionIndex == questions.size()) return;
        MaterialButton clicked = (MaterialButton) view;
        // A tap scores only when the button's text equals the stored answer exactly.
        if (clicked.getText().equals(currentQuestion.getAnswer())) {
            score++;
            UiHelper.showToast(requireActivity(), getString(R.string.correct));
        } else {
            UiHelper.showToast(requireActivity(), getString(R.string.incorrect) + currentQuestion.getAnswer());
        }
        // The score is saved after advancing; the result dialog for the final question reads this
        // run's score, so it counts this answer.
        nextQuestion();
        saveScore();
        UiHelper.playSound(requireActivity());

    }
}
