/*
 * Drives the note editor sheet on the notes page with a signed-in user. The tests check that empty
 * fields block saving, that each style button wraps the selection in its span, and that the normal
 * button strips those spans. They also check that a stored note reloads with its markup and saves
 * back its colour and date. Notes are written to and read from the database path of the current
 * user, and the tests idle the main looper after clicks that open or save so that fragment work
 * and database callbacks finish before the checks.
 */
package app.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.prisavia.biblequiz.MainActivity;
import com.prisavia.biblequiz.R;
import com.prisavia.biblequiz.TestApp;
import com.prisavia.biblequiz.notes.NotesModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.ui.UiHelper;
import notes.NotesTest;

@RunWith(RobolectricTestRunner.class)
public class NoteEditorFragmentTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        TestApp.reset();
        // Signing in is needed because notesPath and the saves use the current user's uid.
        activity = TestApp.signIn(TestApp.start(), "Ruth Moab", "ruth@example.org");
    }

    private View addNote() {
        // The floating button on the notes page opens a new, empty editor; idling lets the
        // fragment transaction run before the sheet is looked up by its tag.
        NotesTest.open(activity, R.id.notes).requireView().findViewById(R.id.fab).performClick();
        TestApp.idle();
        return activity.getSupportFragmentManager().findFragmentByTag("editor").requireView();
    }

    private String notesPath() {
        // Built on each call from whichever user is signed in at that moment.
        return "nt/" + FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    @Test
    public void emptyFieldIsMarkedAndNothingSaved() {
        View sheet = addNote();
        EditText title = sheet.findViewById(R.id.title), description = sheet.findViewById(R.id.description);
        description.setText("Grace");
        sheet.findViewById(R.id.save).performClick();
        TestApp.idle();
        assertEquals("This field cannot be empty", String.valueOf(title.getError()));
        assertEquals("This field cannot be empty", String.valueOf(description.getError()));
        title.setText("Psalms");
        description.setText("");
        sheet.findViewById(R.id.save).performClick();
        TestApp.idle();
        // Nothing is stored under the user's notes and the editor stays open, so a save with any
        // empty field writes nothing.
        assertNull(NotesTest.read(notesPath()));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("editor"));
    }

    /** Codes 0..5: bold, strikethrough, underline, italic, background, foreground; "normal" clears. */
    @Test
    public void styleButtonsSetTheirSpansAndNormalClearsThem() {
        View sheet = addNote();
        EditText description = sheet.findViewById(R.id.description);
        description.setText("In the beginning ruth@example.org");
        Spannable text = description.getText();
        // These are parallel arrays: button i must produce a span of class spans[i], and both bold
        // and italic yield a StyleSpan.
        int[] buttons = {R.id.bold, R.id.strikethrough, R.id.underline, R.id.italic, R.id.background, R.id.foreground};
        Class<?>[] spans = {StyleSpan.class, StrikethroughSpan.class, UnderlineSpan.class, StyleSpan.class,
                BackgroundColorSpan.class, ForegroundColorSpan.class};
        for (int i = 0; i < buttons.length; i++) {
            description.setSelection(0, 2);
            sheet.findViewById(buttons[i]).performClick();
            // Bold and italic both add StyleSpans over the same range, so the span just added is
            // taken as the last one returned.
            Object[] found = text.getSpans(0, 2, spans[i]);
            Object span = found[found.length - 1];
            assertEquals(0, text.getSpanStart(span));
            assertEquals(2, text.getSpanEnd(span));
            // Exclusive-inclusive flags make text typed at the end of the range take on the style.
            assertEquals(Spannable.SPAN_EXCLUSIVE_INCLUSIVE, text.getSpanFlags(span));
            // The cursor lands one past the selection.
            assertEquals(3, description.getSelectionStart());
        }
        // The first StyleSpan comes from bold and the second from italic, in the order the buttons
        // were clicked.
        StyleSpan[] styles = text.getSpans(0, 2, StyleSpan.class);
        assertEquals(Typeface.BOLD, styles[0].getStyle());
        assertEquals(Typeface.ITALIC, styles[1].getStyle());
        // Both colour spans use the app's theme colour rather than a fixed value.
        int theme = UiHelper.getThemeColor(activity);
        assertEquals(theme, text.getSpans(0, 2, BackgroundColorSpan.class)[0].getBackgroundColor());
        assertEquals(theme, text.getSpans(0, 2, ForegroundColorSpan.class)[0].getForegroundColor());

        // With no selection the cursor goes to the end of the text.
        description.setSelection(5);
        sheet.findViewById(R.id.bold).performClick();
        assertEquals(text.length(), description.getSelectionStart());

        description.setSelection(0, text.length());
        sheet.findViewById(R.id.normal).performClick();
        // Normal applied over the whole text removes every span of the five style classes, which
        // are counted together here.
        assertEquals(0, text.getSpans(0, text.length(), StyleSpan.class).length
                + text.getSpans(0, text.length(), UnderlineSpan.class).length
                + text.getSpans(0, text.length(), StrikethroughSpan.class).length
                + text.getSpans(0, text.length(), BackgroundColorSpan.class).length
                + text.getSpans(0, text.length(), ForegroundColorSpan.class).length);
        // The single URLSpan survives, so normal does not touch link spans, and no editing button
        // is left checked afterwards.
        assertEquals(1, text.getSpans(0, text.length(), URLSpan.class).length);
        assertEquals(View.NO_ID, ((MaterialButtonToggleGroup) sheet.findViewById(R.id.editing)).getCheckedButtonId());
    }

    /** A stored note opens with its styles and colour, and saving it again keeps both and its date. */
    @Test
    public void storedStylesAndColourAreReadBack() {
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The note is written straight to the database, so the editor has to build its spans from
        // the stored HTML.
        FirebaseDatabase.getInstance().getReference("nt").child(uid).child("n1")
                .setValue(new NotesModel("n1", "Ruth", "<p dir=\"ltr\"><b>Grace</b> and <u>truth</u></p>", 1234L, 5));
        RecyclerView recycler = NotesTest.open(activity, R.id.notes).requireView().findViewById(R.id.recycler);
        recycler.getChildAt(0).performClick();
        TestApp.idle();
        View sheet = activity.getSupportFragmentManager().findFragmentByTag("editor").requireView();
        EditText description = sheet.findViewById(R.id.description);
        // Whitespace around the parsed text is trimmed before the comparison.
        assertEquals("Grace and truth", description.getText().toString().trim());
        // In "Grace and truth", Grace covers characters 0 to 5 and truth covers 10 to 15, which is
        // where the bold and underline spans are looked for.
        CharacterStyle bold = description.getText().getSpans(0, 5, StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, ((StyleSpan) bold).getStyle());
        assertEquals(1, description.getText().getSpans(10, 15, UnderlineSpan.class).length);
        sheet.findViewById(R.id.save).performClick();
        TestApp.idle();
        // After the save, the fields read back as 5 and 1234, the values given to NotesModel, and
        // the markup keeps its bold and underline tags.
        Map<?, ?> note = (Map<?, ?>) NotesTest.read(notesPath() + "/n1");
        assertEquals(5L, ((Number) note.get("c")).longValue());
        assertEquals(1234L, ((Number) note.get("dt")).longValue());
        assertTrue(String.valueOf(note.get("h")).contains("<b>Grace</b> and <u>truth</u>"));
    }
}
