/*
 * Drives the questions page of MainActivity against the default database. It covers asking through
 * the fab's dialog, liking, sharing, deleting and flagging, updates arriving while the page is
 * away or filtered, and the sign-in prompts for a signed-out user. Each test starts from
 * TestApp.reset. Data goes in either through the screen or straight under qt, and results are
 * checked both on screen and by reading paths back.
 */
package com.prisavia.biblequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.prisavia.biblequiz.questions.QuestionModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.ui.adapters.QuestionAdapter;

@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

    @Before
    public void setUp() {
        TestApp.reset();
    }

    /** Taps the add button, types the question and presses ask; returns the dialog's field. */
    static EditText ask(MainActivity activity, String question) {
        // The dialog is taken as the latest one shown, so nothing else may open a dialog between
        // the click and this lookup.
        PageSteps.click(activity.getWindow().getDecorView(), R.id.fab);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.item);
        field.setText(question);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        return field;
    }

    static void pick(int itemId) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's click listener directly with the item, so the popup opened by the
        // row's menu button must be the latest one.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        TestApp.idle();
    }

    @Test
    public void askLikeShareDeleteAndFlag() {
        MainActivity activity = TestApp.signIn(TestApp.start(), "Ruth Moab", "ruth@example.org");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        PageSteps.open(activity, R.id.questions);

        // Two spaces count as empty: the field shows the error, and nothing is written under qt.
        assertEquals("This field cannot be empty", ask(activity, "  ").getError().toString());
        assertFalse(PageSteps.read("qt").exists());

        ask(activity, "Who wrote Hebrews?");
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        assertEquals(1, recycler.getAdapter().getItemCount());
        View row = PageSteps.row(recycler, 0);
        assertEquals("Who wrote Hebrews?", PageSteps.text(row, R.id.question));
        String id = PageSteps.read("qt").getChildren().iterator().next().getKey();
        // The key is created when the question is written, so it is read back as the only child
        // under qt. The nf entry for that same key holds in t the asker's name followed by asked a
        // question.
        assertEquals("Ruth Moab asked a question", PageSteps.read("nf/" + id + "/t").getValue());

        PageSteps.click(row, R.id.like);
        // Liking stores the signed-in uid under lk at the question's key, and the row's count text
        // takes the singular form.
        assertTrue(PageSteps.read("lk/" + id).hasChild(uid));
        assertEquals("1 like", PageSteps.text(row, R.id.like_count));

        PageSteps.click(row, R.id.share);
        // The started intent carries the share intent in EXTRA_INTENT, as a chooser does, so the
        // text is read from that inner intent.
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("Who wrote Hebrews?"));

        // The author deletes.
        PageSteps.click(row, R.id.menu);
        pick(R.id.delete);
        assertEquals("Deleted", PageSteps.toast());
        assertFalse(PageSteps.read("qt").exists());
        assertFalse(PageSteps.read("lk/" + id).exists());
        assertEquals(0, recycler.getAdapter().getItemCount());

        // Another's question is flagged.
        FirebaseDatabase.getInstance().getReference("qt/q1").setValue(new QuestionModel("q1",
                "Who is Melchisedec?", "", "Boaz", 1L, "boaz@example.org"));
        TestApp.idle();
        // A question by another author, written straight to the database, reaches the list without
        // any refresh. Its row is laid out again at position 0 before its menu is opened.
        PageSteps.click(PageSteps.row(recycler, 0), R.id.menu);
        pick(R.id.flag);
        AlertDialog flag = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) flag.findViewById(R.id.flag_text)).setText("Off topic");
        flag.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        // A flag with a reason writes an entry under fg for q1, and the question itself stays.
        assertTrue(PageSteps.read("fg/q1").exists());
        assertTrue(PageSteps.read("qt/q1").exists());
    }

    @Test
    public void questionArrivingWhileAwayIsListedOnReturn() {
        MainActivity activity = TestApp.start();
        PageSteps.open(activity, R.id.questions);
        // Switching to the quiz page and then pressing back must list a question written while the
        // questions page was not shown, and the empty view must be hidden.
        PageSteps.open(activity, R.id.quiz);
        FirebaseDatabase.getInstance().getReference("qt/q1").setValue(new QuestionModel("q1",
                "Who is Melchisedec?", "", "Boaz", 1L, "boaz@example.org"));
        TestApp.idle();
        activity.onBackPressed();
        TestApp.idle();
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void searchWhileQuestionsChange() {
        String[] texts = {"Where is Ophir?", "Who is Melchisedec?", "Who wrote Hebrews?"};
        for (int i = 0; i < texts.length; i++) question("q" + (i + 1), texts[i]);
        MainActivity activity = TestApp.start();
        PageSteps.open(activity, R.id.questions);
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        QuestionAdapter adapter = (QuestionAdapter) recycler.getAdapter();
        // The filter ignores case: WHO matches the two texts containing Who but not Where is
        // Ophir?
        adapter.getFilter().filter("WHO");
        assertEquals(2, adapter.getItemCount());

        // Changes, removals and additions reach the question itself, not the row at its place.
        question("q3", "Who wrote Hebrews, Paul?");
        FirebaseDatabase.getInstance().getReference("qt/q2").removeValue();
        question("q4", "Who is Ruth?");
        TestApp.idle();
        // With WHO still set, q2's removal drops its row and q3's new text updates its row in
        // place. The newly added q4 does not join the filtered list, which leaves one row.
        // Clearing the filter then lists q1, q3 and q4.
        assertEquals(1, adapter.getItemCount());
        assertEquals("Who wrote Hebrews, Paul?", PageSteps.text(PageSteps.row(recycler, 0), R.id.question));
        adapter.getFilter().filter("");
        assertEquals(3, adapter.getItemCount());

        // The card bound again for another question stops showing the counts of the one before.
        View first = PageSteps.row(recycler, 0);
        // The card at position 0 is kept while a like is written under lk for q3, and its like
        // count must stay hidden afterwards.
        FirebaseDatabase.getInstance().getReference("lk/q3/u1").setValue("");
        TestApp.idle();
        assertEquals(View.GONE, first.findViewById(R.id.like_count).getVisibility());
    }

    /**
     * Writes without idling, so several writes can queue up and be delivered by a single later
     * idle.
     */
    private static void question(String id, String text) {
        FirebaseDatabase.getInstance().getReference("qt").child(id)
                .setValue(new QuestionModel(id, text, "", "Boaz", 1L, "boaz@example.org"));
    }

    @Test
    public void signedOutAskLikeAndFlagAskToSignIn() {
        FirebaseDatabase.getInstance().getReference("qt/q1").setValue(new QuestionModel("q1",
                "Who is Melchisedec?", "", "Boaz", 1L, "boaz@example.org"));
        MainActivity activity = TestApp.start();
        PageSteps.open(activity, R.id.questions);
        PageSteps.click(activity.getWindow().getDecorView(), R.id.fab);
        assertEquals("Sign in to continue",
                PageSteps.text(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text));

        View row = PageSteps.row(activity.findViewById(R.id.recycler), 0);
        PageSteps.click(row, R.id.like);
        assertEquals("Sign in to continue", PageSteps.toast());
        assertFalse(PageSteps.read("lk").exists());

        PageSteps.click(row, R.id.menu);
        // Clears the like's toast, so the next check can only pass on a toast raised by flagging.
        ShadowToast.reset();
        pick(R.id.flag);
        assertEquals("Sign in to continue", PageSteps.toast());
    }
}
