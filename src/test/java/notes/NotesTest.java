/*
 * Exercises the notes page for a signed-in user: adding a note, editing it with bold text and a
 * colour, switching between grid and list, sharing and deleting it, and filtering notes by title.
 * Notes are stored under "nt" and the user's uid. notes and read check them directly in the
 * database after idling. open and read are public because other test classes use them to reach a
 * drawer page or inspect stored data.
 */
package notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.prisavia.biblequiz.MainActivity;
import com.prisavia.biblequiz.R;
import com.prisavia.biblequiz.TestApp;
import com.prisavia.biblequiz.notes.NotesModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Map;

import app.bible.verses.ChapterFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    @Before
    public void setUp() {
        TestApp.reset();
    }

    @Test
    public void noteAddedEditedSharedAndDeleted() {
        MainActivity activity = TestApp.signIn(TestApp.start(), "Ruth Moab", "ruth@example.org");
        Fragment main = open(activity, R.id.notes);
        RecyclerView recycler = main.requireView().findViewById(R.id.recycler);
        // The notes list starts as a grid; the toolbar toggle below switches it to a plain list.
        assertTrue(recycler.getLayoutManager() instanceof GridLayoutManager);

        main.requireView().findViewById(R.id.fab).performClick();
        View sheet = editor(activity);
        assertEquals("Add note", ((TextView) sheet.findViewById(R.id.top)).getText().toString());
        ((EditText) sheet.findViewById(R.id.title)).setText(" Genesis ");
        ((EditText) sheet.findViewById(R.id.description)).setText("In the beginning");
        sheet.findViewById(R.id.save).performClick();
        TestApp.idle();
        // The title was typed with spaces around it and is shown trimmed.
        assertEquals("Genesis", ((TextView) recycler.getChildAt(0).findViewById(R.id.note_title)).getText().toString());

        recycler.getChildAt(0).performClick();
        sheet = editor(activity);
        assertEquals("Edit note", ((TextView) sheet.findViewById(R.id.top)).getText().toString());
        assertEquals("Genesis", ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        EditText description = sheet.findViewById(R.id.description);
        // Selecting the first two characters, "In", makes the bold button wrap just that word, as
        // the stored HTML below shows.
        description.setSelection(0, 2);
        sheet.findViewById(R.id.bold).performClick();
        // The end icon of the description field opens a dialog of colours.
        sheet.findViewById(R.id.description_container).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        TestApp.idle();
        RecyclerView colours = ShadowDialog.getLatestDialog().findViewById(R.id.colours);
        // Measuring and laying out the colour list creates its item views, so getChildAt(3)
        // returns the fourth colour.
        colours.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        colours.layout(0, 0, 1000, 1000);
        colours.getChildAt(3).performClick();
        sheet.findViewById(R.id.save).performClick();
        TestApp.idle();
        // Only one note exists, so the first value under the user's notes is that note.
        Map<?, ?> note = (Map<?, ?>) notes().values().iterator().next();
        assertEquals("Genesis", note.get("t"));
        assertTrue(String.valueOf(note.get("h")).contains("<b>In</b> the beginning"));
        // The colour is stored as the index of the chosen entry, 3, and the card shows the
        // matching colour.
        assertEquals(3L, ((Number) note.get("c")).longValue());
        MaterialCardView card = recycler.getChildAt(0).findViewById(R.id.note_card);
        assertEquals(Color.parseColor("#80DEEA"), card.getCardBackgroundColor().getDefaultColor());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.toggle, 0);
        TestApp.idle();
        // GridLayoutManager extends LinearLayoutManager, so the check must also rule out the grid.
        assertTrue(recycler.getLayoutManager() instanceof LinearLayoutManager
                && !(recycler.getLayoutManager() instanceof GridLayoutManager));

        recycler.getChildAt(0).findViewById(R.id.note_options).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        // The popup's listener is called directly with the share item instead of through a tap on
        // a view.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.findItem(R.id.share));
        // Sharing starts a chooser; the send intent it wraps is its EXTRA_INTENT, and its text
        // starts with the title and a blank line.
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("Genesis\n\n"));
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.findItem(R.id.delete));
        TestApp.idle();
        // After the delete, the user's notes location has no value, so read returns null.
        assertNull(notes());
        assertEquals(0, recycler.getAdapter().getItemCount());
    }

    /**
     * The search box filters titles when submitted. SearchView submits no empty query, so the
     * empty one is given to the list's filter itself: it brings every note back.
     */
    @Test
    public void searchFiltersTitlesAndEmptyQueryRestores() {
        MainActivity activity = TestApp.signIn(TestApp.start(), "Ruth Moab", "ruth@example.org");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Three notes are written straight to the database, one of them with an empty title.
        FirebaseDatabase.getInstance().getReference("nt").child(uid).child("a").setValue(new NotesModel("a", "Genesis notes", "x", 1, 0));
        FirebaseDatabase.getInstance().getReference("nt").child(uid).child("b").setValue(new NotesModel("b", "Psalms", "y", 2, 0));
        FirebaseDatabase.getInstance().getReference("nt").child(uid).child("c").setValue(new NotesModel("c", "", "z", 3, 0));
        Fragment main = open(activity, R.id.notes);
        RecyclerView recycler = main.requireView().findViewById(R.id.recycler);
        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).getActionView();

        // Submitting "PSALMS" matches only "Psalms", so title matching ignores case.
        search.setQuery("PSALMS", true);
        filtered();
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals("Psalms", ((TextView) recycler.getChildAt(0).findViewById(R.id.note_title)).getText().toString());
        // Deleting the one note shown takes it from the shown list and from the whole one.
        recycler.getChildAt(0).findViewById(R.id.note_options).performClick();
        ChapterFragmentTest.choose(R.id.delete);
        assertEquals(0, recycler.getAdapter().getItemCount());
        ((NotesAdapter) recycler.getAdapter()).getFilter().filter("");
        filtered();
        assertEquals(2, recycler.getAdapter().getItemCount());
    }

    private static void filtered() {
        // Filter results can come through loopers other than the main one, so every known looper
        // is idled before the app's own idle step.
        for (android.os.Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        TestApp.idle();
    }

    private static View editor(MainActivity activity) {
        TestApp.idle();
        // Idling first lets an editor sheet that was just requested be added, so requireView finds
        // its view.
        return activity.getSupportFragmentManager().findFragmentByTag("editor").requireView();
    }

    /** Opens a drawer item as a tap on it does and returns the screen it shows. */
    public static Fragment open(MainActivity activity, int itemId) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // The drawer item is passed straight to the activity's handler, without opening the
        // drawer.
        activity.onNavigationItemSelected(nav.getMenu().findItem(itemId));
        TestApp.idle();
        // The page shown is the nav host's primary navigation fragment, not a child of the
        // activity's own fragment manager.
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static Map<?, ?> notes() {
        // Null when the signed-in user has no notes stored.
        return (Map<?, ?>) read("nt/" + FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    /** What the database holds at path, as a Map for a location with children. */
    public static Object read(String path) {
        // The one-element array carries the value out of the anonymous listener.
        Object[] out = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                out[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        TestApp.idle();
        // A single value for a leaf location, and null when nothing is stored or the read did not
        // finish while idling.
        return out[0];
    }
}
