/*
 * Drives the comment screen opened from the questions list. The tests cover posting, liking,
 * sharing and deleting a comment, going back to the list, and refusing signed-out or blank input.
 * Each test first writes a question straight to the database so the list has a row to open, and it
 * checks results by reading database paths back through PageSteps.
 */
package com.prisavia.biblequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.prisavia.biblequiz.questions.CommentModel;
import com.prisavia.biblequiz.questions.QuestionModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommentFragmentTest {

    @Before
    public void setUp() {
        TestApp.reset();
    }

    /**
     * Taps row 0 of whichever recycler is showing and idles so the navigation finishes. It returns
     * the window's root view so that later lookups cover the whole screen.
     */
    static View openFirstQuestion(MainActivity activity) {
        PageSteps.row(activity.findViewById(R.id.recycler), 0).performClick();
        TestApp.idle();
        return activity.getWindow().getDecorView();
    }

    @Test
    public void commentLikeShareDeleteAndBack() {
        MainActivity activity = TestApp.signIn(TestApp.start(), "Ruth Moab", "ruth@example.org");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The question is written before the questions page opens, so the list shows it as its
        // first row.
        FirebaseDatabase.getInstance().getReference("qt/q1").setValue(new QuestionModel("q1",
                "Who is Melchisedec?", "", "Boaz", 1L, "boaz@example.org"));
        PageSteps.open(activity, R.id.questions);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);

        View screen = openFirstQuestion(activity);
        // The comment screen hides the activity toolbar.
        assertEquals(View.GONE, toolbar.getVisibility());
        assertEquals("Who is Melchisedec?", PageSteps.text(screen, R.id.question));
        assertEquals("Boaz", PageSteps.text(screen, R.id.name));

        ((EditText) screen.findViewById(R.id.comment)).setText("King of Salem");
        PageSteps.click(screen, R.id.send);
        RecyclerView comments = activity.findViewById(R.id.recycler);
        // The recycler found now belongs to the comment screen and lists the new comment in row 0;
        // the comment count and a record for q1 under the user's uid are updated as well.
        assertEquals("King of Salem", PageSteps.text(PageSteps.row(comments, 0), R.id.comment));
        assertEquals("1 answer", PageSteps.text(screen, R.id.comment_count));
        assertTrue(PageSteps.read("mc/" + uid + "/q1").exists());

        PageSteps.click(screen, R.id.like);
        // A like stores the user's uid under the question, and the count shows the singular form.
        assertTrue(PageSteps.read("lk/q1").hasChild(uid));
        assertEquals("1 like", PageSteps.text(screen, R.id.like_count));

        PageSteps.click(screen, R.id.share);
        // The started intent wraps the share intent in EXTRA_INTENT, and its text begins with the
        // question.
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("Who is Melchisedec?"));

        activity.onBackPressed();
        TestApp.idle();
        // Back shows the toolbar again with the Questions title, and the list row now reports the
        // one answer.
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals("Questions", toolbar.getTitle().toString());
        assertEquals("1 answer", PageSteps.text(PageSteps.row(activity.findViewById(R.id.recycler), 0),
                R.id.comment_count));

        screen = openFirstQuestion(activity);
        comments = activity.findViewById(R.id.recycler);
        View row = PageSteps.row(comments, 0);
        // Tapping the comment row opens a menu, and QuestionsTest.pick chooses its delete item;
        // afterwards the comment branch for q1 is gone and the list is empty.
        row.performClick();
        QuestionsTest.pick(R.id.delete);
        assertFalse(PageSteps.read("cm/q1").exists());
        assertEquals(0, comments.getAdapter().getItemCount());
        // A tap on the row as it goes finds no comment there and does nothing.
        row.performClick();
    }

    @Test
    public void commentDeletedByWhoeverSignedInSinceTheScreenOpened() {
        FirebaseDatabase.getInstance().getReference("qt/q1").setValue(new QuestionModel("q1",
                "Who is Melchisedec?", "", "Boaz", 1L, "boaz@example.org"));
        FirebaseDatabase.getInstance().getReference("cm/q1/c1").setValue(new CommentModel("c1",
                "King of Salem", "", "Naomi", 1L, "naomi@example.org", "q1"));
        // The comment screen is opened while signed out and the sign-in comes afterwards, so the
        // delete below runs under a user who was not signed in when the screen opened.
        MainActivity first = TestApp.start();
        PageSteps.open(first, R.id.questions);
        openFirstQuestion(first);
        TestApp.signIn(first, "Naomi", "naomi@example.org");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Marks q1 for the new user so the delete has a per-user record to remove.
        FirebaseDatabase.getInstance().getReference("mc").child(uid).child("q1").setValue(true);

        PageSteps.row(first.findViewById(R.id.recycler), 0).performClick();
        QuestionsTest.pick(R.id.delete);
        assertFalse(PageSteps.read("cm/q1").exists());
        // Deleting clears both the comment and the user's whole branch, which held only q1.
        assertFalse(PageSteps.read("mc/" + uid).exists());
    }

    @Test
    public void signedOutOrEmptyCommentsAreNotSent() {
        FirebaseDatabase.getInstance().getReference("qt/q1").setValue(new QuestionModel("q1",
                "Who is Melchisedec?", "", "Boaz", 1L, "boaz@example.org"));
        MainActivity activity = TestApp.start();
        PageSteps.open(activity, R.id.questions);
        View screen = openFirstQuestion(activity);
        ((EditText) screen.findViewById(R.id.comment)).setText("King of Salem");
        PageSteps.click(screen, R.id.send);
        // While signed out, both send and like show the sign-in toast.
        assertEquals("Sign in to continue", PageSteps.toast());
        PageSteps.click(screen, R.id.like);
        assertEquals("Sign in to continue", PageSteps.toast());

        // The test continues on the activity that signIn returns and opens the questions page
        // again on it.
        activity = TestApp.signIn(activity, "Ruth Moab", "ruth@example.org");
        PageSteps.open(activity, R.id.questions);
        screen = openFirstQuestion(activity);
        EditText comment = screen.findViewById(R.id.comment);
        // A comment of spaces only counts as empty.
        comment.setText("   ");
        PageSteps.click(screen, R.id.send);
        assertEquals("This field cannot be empty", comment.getError().toString());
        // Neither attempt wrote any comments or likes.
        assertFalse(PageSteps.read("cm").exists());
        assertFalse(PageSteps.read("lk").exists());
    }
}
