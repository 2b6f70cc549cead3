package com.prisavia.biblequiz.quiz;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.prisavia.biblequiz.MainActivity;
import com.prisavia.biblequiz.PageSteps;
import com.prisavia.biblequiz.R;
import com.prisavia.biblequiz.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizDatabaseHelperTest {

    @Before
    public void setUp() {
        TestApp.reset();
    }

    @Test
    public void seedsOnlyAnEmptyTableAndKeepsTheBest() {
        MainActivity activity = QuizFragmentTest.openQuiz(TestApp.start());
        QuizFragmentTest.answer(activity, true);

        // A second quiz finds the table filled and does not seed it again.
        QuizFragmentTest.openQuiz(activity);
        // The count stays at 65 after the quiz is opened a second time, so the table was seeded
        // once.
        assertEquals(65, new QuizDatabaseHelper(activity).getAllQuestions().size());
        // Each new quiz starts its score again at 0.
        assertEquals("Score: 0/65", QuizFragmentTest.text(activity, R.id.score));

        // A lower score leaves the best as it was; the dialog shows this run's score.
        QuizFragmentTest.answer(activity, false);
        PageSteps.click(activity.getWindow().getDecorView(), R.id.fab);
        assertEquals("Your score: 0%", PageSteps.dialogMessage());
        // The 1 is the first run's single right answer. This later run's 0 is lower and does not
        // replace it.
        assertEquals(1, activity.getSharedPreferences("PREFS", Context.MODE_PRIVATE).getInt("lastScore", 0));
    }
}
