package com.prisavia.biblequiz.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.widget.Button;

import com.prisavia.biblequiz.MainActivity;
import com.prisavia.biblequiz.PageSteps;
import com.prisavia.biblequiz.R;
import com.prisavia.biblequiz.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizFragmentTest {

    @Before
    public void setUp() {
        TestApp.reset();
    }

    /** The stored questions, read once the quiz has seeded them. */
    static List<QuizModel> table;

    static MainActivity openQuiz(MainActivity activity) {
        PageSteps.open(activity, R.id.quiz);
        table = new QuizDatabaseHelper(activity).getAllQuestions();
        return activity;
    }

    static String text(MainActivity activity, int id) {
        return PageSteps.text(activity.getWindow().getDecorView(), id);
    }

    /** The stored row shown now: its question and first option (two questions share a text). */
    static QuizModel shown(MainActivity activity) {
        for (QuizModel model : table) {
            if (model.getQuestion().equals(text(activity, R.id.question))
                    && model.getOptA().equals(text(activity, R.id.answer1))) return model;
        }
        throw new AssertionError("not stored: " + text(activity, R.id.question));
    }

    /** Taps the first answer button whose label is (or is not) the right answer. */
    static void answer(MainActivity activity, boolean right) {
        String correct = shown(activity).getAnswer();
        for (int id : new int[]{R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4}) {
            Button button = activity.findViewById(id);
            // With right false, this taps the first button whose label differs from the answer. If
            // no button qualifies, nothing is tapped and the method returns quietly.
            if (button.getText().toString().equals(correct) == right) {
                button.performClick();
                // Lets the toast and the next question appear before the caller reads them.
                TestApp.idle();
                return;
            }
        }
    }

    static String key(QuizModel model) {
        // Question plus first option, matching shown(), so the two rows that share a question text
        // stay distinct.
        return model.getQuestion() + "|" + model.getOptA();
    }

    @Test
    public void answersScoreAndEnd() {
        MainActivity activity = TestApp.start();
        // An earlier best of 50 is kept, but the dialogs show this run's score.
        activity.getSharedPreferences("PREFS", Context.MODE_PRIVATE).edit().putInt("lastScore", 50).commit();
        openQuiz(activity);
        assertEquals("Score: 0/65", text(activity, R.id.score));
        List<String> asked = new ArrayList<>();
        asked.add(key(shown(activity)));

        QuizModel first = shown(activity);
        answer(activity, true);
        assertEquals("Correct!", PageSteps.toast());
        assertEquals("Score: 1/65", text(activity, R.id.score));
        asked.add(key(shown(activity)));
        QuizModel second = shown(activity);
        answer(activity, false);
        assertEquals("Wrong! The answer is: " + second.getAnswer(), PageSteps.toast());
        assertEquals("Score: 1/65", text(activity, R.id.score));
        // Answering moves on to a different stored row.
        assertNotEquals(key(first), key(second));

        activity.findViewById(R.id.fab).performClick();
        TestApp.idle();
        // 1 right of 65 is about 1.54%, shown as 2%, so the percentage is rounded.
        assertEquals("Your score: 2%", PageSteps.dialogMessage());

        // Two questions have been asked already; the quiz goes on after the dialog. Every
        // remaining question is answered right, 64 right in all.
        while (asked.size() < 65) {
            asked.add(key(shown(activity)));
            answer(activity, true);
        }
        // Every stored question is asked once, not in the table's order.
        assertEquals(65, new HashSet<>(asked).size());
        List<String> tableOrder = new ArrayList<>();
        for (QuizModel model : table) tableOrder.add(key(model));
        // The asked order differs from the stored order, so the questions are shuffled.
        assertNotEquals(tableOrder, asked);
        // The end dialog counts the last answer (64 of 65); a further tap scores nothing.
        assertEquals("End of the quiz. Your score: 98 points", PageSteps.dialogMessage());
        answer(activity, true);
        // 64 is higher than the earlier best of 50, so it replaces it.
        assertEquals(64, activity.getSharedPreferences("PREFS", Context.MODE_PRIVATE).getInt("lastScore", 0));
    }
}
