/*
 * Follows one devotional through the devotional page. The add button asks a signed-out user to
 * sign in; the author adds, reads and edits the devotional; a second user flags it; a signed-out
 * reader is asked to sign in before flagging. Stored entries are checked with NotesTest.read, and
 * the page is reached with NotesTest.open. sheet idles first so that an editor sheet that was just
 * requested has been added and has a view.
 */
package devotionals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.prisavia.biblequiz.MainActivity;
import com.prisavia.biblequiz.PageSteps;
import com.prisavia.biblequiz.R;
import com.prisavia.biblequiz.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import notes.NotesTest;

@RunWith(RobolectricTestRunner.class)
public class DevotionalsTest {

    @Before
    public void setUp() {
        TestApp.reset();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View sheet(MainActivity activity) {
        TestApp.idle();
        // A missing fragment fails on null and a fragment without a view fails in requireView, so
        // a sheet that never opened fails here.
        return activity.getSupportFragmentManager().findFragmentByTag("editor").requireView();
    }

    @Test
    public void addedReadEditedByAuthorAndFlaggedByOthers() {
        MainActivity activity = TestApp.start();
        NotesTest.open(activity, R.id.devotional).requireView().findViewById(R.id.fab).performClick();
        TestApp.idle();
        // Signed out, the add button shows the sign-in prompt in a snackbar instead of opening the
        // editor.
        assertEquals(activity.getString(R.string.signin_prompt),
                text(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text));

        activity = TestApp.signIn(activity, "Ruth Moab", "ruth@example.org");
        View list = NotesTest.open(activity, R.id.devotional).requireView();
        list.findViewById(R.id.fab).performClick();
        View sheet = sheet(activity);
        assertEquals(activity.getString(R.string.add_devotion), text(sheet, R.id.top));
        // In the add sheet, the end icon of the description field is hidden.
        assertFalse(((TextInputLayout) sheet.findViewById(R.id.description_container)).isEndIconVisible());
        ((EditText) sheet.findViewById(R.id.title)).setText("Morning");
        ((EditText) sheet.findViewById(R.id.description)).setText("Grace for today");
        sheet.findViewById(R.id.save).performClick();
        TestApp.idle();
        // The whole "dv" location is read to learn the new entry's generated key; exactly one
        // entry is expected.
        Map<?, ?> all = (Map<?, ?>) NotesTest.read("dv");
        assertEquals(1, all.size());
        String id = (String) all.keySet().iterator().next();
        Map<?, ?> saved = (Map<?, ?>) all.get(id);
        // The title is stored in "t", and the signed-in account's name and email in "n" and "e".
        assertEquals("Morning", saved.get("t"));
        assertEquals("Ruth Moab", saved.get("n"));
        assertEquals("ruth@example.org", saved.get("e"));
        // Saving also writes an entry under "nf" with the same key.
        assertTrue(NotesTest.read("nf/" + id) != null);

        RecyclerView recycler = list.findViewById(R.id.recycler);
        assertEquals("Morning", text(recycler.getChildAt(0), R.id.title));
        assertEquals("Grace for today", text(recycler.getChildAt(0), R.id.message).trim());
        // Tapping a row opens the sheet read-only: save is hidden, and the title, message and
        // author are shown as text.
        recycler.getChildAt(0).performClick();
        sheet = sheet(activity);
        assertEquals(View.GONE, sheet.findViewById(R.id.save).getVisibility());
        assertEquals("Morning", text(sheet, R.id.devotion_title));
        assertEquals("Grace for today", text(sheet, R.id.message).trim());
        assertEquals("Ruth Moab", text(sheet, R.id.name));
        ImageButton action = sheet.findViewById(R.id.action);
        // The author's action button has the edit icon; the second user below sees the flag icon
        // instead.
        assertEquals(R.drawable.ic_edit, shadowOf(action.getDrawable()).getCreatedFromResId());
        action.performClick();
        // The edit action makes the same sheet editable and fills the description with the stored
        // message.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.save).getVisibility());
        assertEquals("Grace for today", text(sheet, R.id.description).trim());
        ((EditText) sheet.findViewById(R.id.title)).setText("Evening");
        sheet.findViewById(R.id.save).performClick();
        TestApp.idle();
        saved = (Map<?, ?>) NotesTest.read("dv/" + id);
        assertEquals("Evening", saved.get("t"));
        // all was read before the edit, so this shows that changing only the title leaves the
        // stored message as it was.
        assertEquals(((Map<?, ?>) all.get(id)).get("m"), saved.get("m"));

        // The user menu item is chosen before the next activity is started and signed in with a
        // second account.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.user));
        activity = TestApp.signIn(TestApp.start(), "Boaz", "boaz@example.org");
        recycler = NotesTest.open(activity, R.id.devotional).requireView().findViewById(R.id.recycler);
        recycler.getChildAt(0).performClick();
        action = sheet(activity).findViewById(R.id.action);
        assertEquals(R.drawable.ic_flag, shadowOf(action.getDrawable()).getCreatedFromResId());
        action.performClick();
        TestApp.idle();
        // The flag dialog is the latest dialog shown; its positive button saves the typed reason.
        AlertDialog flag = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) flag.findViewById(R.id.flag_text)).setText("Off topic");
        flag.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        Map<?, ?> flagged = (Map<?, ?>) NotesTest.read("fg/" + id);
        // The flag is stored under "fg" with the devotional's key, holding the reason in "r" and
        // the flagging user's email in "e".
        assertEquals("Off topic", flagged.get("r"));
        assertEquals("boaz@example.org", flagged.get("e"));

        // Signed out, the flag asks to sign in.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.user));
        activity = TestApp.start();
        recycler = NotesTest.open(activity, R.id.devotional).requireView().findViewById(R.id.recycler);
        recycler.getChildAt(0).performClick();
        sheet(activity).findViewById(R.id.action).performClick();
        assertEquals(activity.getString(R.string.signin_prompt), PageSteps.toast());
    }
}
