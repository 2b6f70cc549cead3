/*
 * Robolectric tests drive the chapter screen through verse taps, popup menus, the selection bar
 * and the toolbar, then check the results in share intents, the clipboard, toasts, text-to-speech
 * and the Firebase database. Other test classes also import the public static helpers. value,
 * choose and pickColour each call TestApp.idle, so posted work finishes before the caller asserts.
 * Several helpers act on the newest popup, dialog, toast or started activity, so each must follow
 * the step that produced it.
 */
package app.bible.verses;

import static com.prisavia.biblequiz.chapters.BibleChapterTest.read;
import static com.prisavia.biblequiz.chapters.BibleChapterTest.row;
import static com.prisavia.biblequiz.chapters.BibleChapterTest.verses;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.prisavia.biblequiz.R;
import com.prisavia.biblequiz.TestApp;
import com.prisavia.biblequiz.chapters.BibleChapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import app.ui.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ChapterFragmentTest {

    private static final String JOHN_1_1 =
            "In the beginning was the Word, and the Word was with God, and the Word was God.";

    @Before
    public void setUp() {
        // signedOutHighlightAndBookmarkAskToSignIn expects no signed-in user and no bk data, so
        // the state this reset leaves is a precondition of that test.
        TestApp.reset();
    }

    /**
     * Reads one path synchronously: the listener stores the snapshot in a one-slot array, which
     * the anonymous class can write, and idle lets the callback run before returning; a cancelled
     * read leaves null.
     */
    public static DataSnapshot value(String path) {
        DataSnapshot[] found = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                found[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        TestApp.idle();
        return found[0];
    }

    public static String uid() {
        // getCurrentUser is null when signed out, so this throws unless TestApp.signIn ran first.
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    public static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(ViewIds.textViewId)).getText().toString();
    }

    /** The text the last share chooser carries. */
    public static String shared(Activity activity) {
        // getNextStartedActivity takes the intent off the queue, so each share is read once and in
        // order; the real send intent sits inside the chooser as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    public static String clip(Context context) {
        // Only the first item of the primary clip is read, and each copy replaces the clip.
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Taps the popup's item, as the user does after the popup opened. */
    public static void choose(int itemId) {
        // Invokes the item through the popup's listener rather than a real tap, on whichever popup
        // opened last.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        TestApp.idle();
    }

    /** Picks a colour in the open colour dialog. */
    public static void pickColour(int position) {
        // The position is the colour's row, and the database stores that same number: picking 2
        // saves 2, and picking 4 saves 4.
        RecyclerView colours = ShadowDialog.getLatestDialog().findViewById(R.id.colours);
        row(colours, position).performClick();
        TestApp.idle();
    }

    public static boolean editorOpen(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("editor") != null;
    }

    private static void tapVerse(BibleChapter chapter, int position, int itemId) {
        // Clicking the row opens its popup, which choose then acts on.
        row(verses(chapter), position).performClick();
        choose(itemId);
    }

    @Test
    public void versePopupActions() {
        TestApp.signIn(TestApp.start(), "Ruth Moab", "ruth@example.org");
        BibleChapter chapter = read(R.id.kjv, 3, 0);

        tapVerse(chapter, 0, R.id.share);
        // Checked with startsWith because more follows the reference in the shared text, while the
        // copied text below must match exactly.
        String text = shared(chapter);
        assertTrue(text, text.startsWith(JOHN_1_1 + "\nJohn 1:1"));
        tapVerse(chapter, 0, R.id.copy);
        assertEquals(JOHN_1_1 + "\nJohn 1:1", clip(chapter));
        assertEquals("Copied", toast());
        tapVerse(chapter, 0, R.id.note);
        assertTrue(editorOpen(chapter));

        tapVerse(chapter, 2, R.id.highlight);
        pickColour(2);
        // Highlights live at hl/uid/book/chapter/verse; here John 1:3 is 43/1/3, holding the
        // picked colour 2.
        assertEquals(2L, ((Number) value("hl/" + uid() + "/43/1/3").getValue()).longValue());
        tapVerse(chapter, 2, R.id.bookmark);
        assertEquals("Bookmarked", toast());
        // Bookmarks are keyed by the readable reference, John 1:3, with the verse text under v.
        DataSnapshot mark = value("bk/" + uid() + "/John 1:3");
        assertEquals("All things were made by him; and without him was not any thing made that was made.",
                mark.child("v").getValue());
        assertEquals(0L, ((Number) mark.child("c").getValue()).longValue());
        assertEquals(0L, ((Number) mark.child("s").getValue()).longValue());
    }

    @Test
    public void signedOutHighlightAndBookmarkAskToSignIn() {
        BibleChapter chapter = read(R.id.nkjv, 3, 0);
        // This test never calls signIn, so both actions must refuse and bk must stay empty.
        tapVerse(chapter, 0, R.id.highlight);
        assertEquals("Sign in to use this", toast());
        tapVerse(chapter, 0, R.id.bookmark);
        assertEquals("Sign in to use this", toast());
        assertFalse(value("bk").exists());
    }

    @Test
    public void nkjvVerseFilter() {
        // Uses the same book argument 3 as the KJV tests; chapter index 1 gives John 2, as the
        // copied reference shows.
        BibleChapter chapter = read(R.id.nkjv, 3, 1);
        SearchView search = (SearchView) ((Toolbar) chapter.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.search).getActionView();
        search.setQuery("WEDDING", false);
        TestApp.idle();
        RecyclerView list = verses(chapter);
        // WEDDING is upper case yet matches lower-case text, so the filter ignores case; two
        // verses match.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2 Jesus also was invited, with his disciples, to the wedding.",
                ((TextView) row(list, 1).findViewById(R.id.verse)).getText().toString());

        // A filtered row reaches its own verse; select, which marks the KJV list, is not offered.
        search.setQuery("FILL THE WATER", false);
        TestApp.idle();
        row(list, 0).performClick();
        assertFalse(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.select).isVisible());
        choose(R.id.copy);
        assertEquals("Jesus said to them, “Fill the water pots with water.” So they filled them up to the brim."
                + "\nJohn 2:7", clip(chapter));
        search.setQuery("", false);
        TestApp.idle();
        assertEquals(25, list.getAdapter().getItemCount());
    }

    @Test
    public void selectedVersesBar() {
        TestApp.signIn(TestApp.start(), "Ruth Moab", "ruth@example.org");
        BibleChapter chapter = read(R.id.kjv, 3, 0);
        View bar = chapter.findViewById(R.id.share);
        // Positions 0, 1, 2 and 4 are verses 1, 2, 3 and 5.
        for (int position : new int[]{0, 1, 2, 4}) tapVerse(chapter, position, R.id.select);
        assertEquals(View.VISIBLE, bar.getVisibility());

        bar.performClick();
        String text = shared(chapter);
        // Selected verses are joined with their numbers, and the reference folds them into ranges,
        // 1-3,5, as formatVerseRanges does.
        assertTrue(text, text.startsWith("1 " + JOHN_1_1 + " 2 "));
        assertTrue(text, text.contains("\nJohn 1:1-3,5\n"));
        assertEquals(View.GONE, bar.getVisibility());

        // Tapping select on a checked verse unchecks it; the rest stay selected.
        tapVerse(chapter, 4, R.id.select);
        chapter.findViewById(R.id.copy).performClick();
        assertTrue(clip(chapter).endsWith("\nJohn 1:1-3"));
        tapVerse(chapter, 2, R.id.select);
        // The bar's note button opens the same editor as the popup's note item.
        chapter.findViewById(R.id.note).performClick();
        TestApp.idle();
        assertTrue(editorOpen(chapter));
        // After this only verse 1 remains checked.
        tapVerse(chapter, 1, R.id.select);
        // A popup picker closed without a colour leaves the bar's highlight to the checked verse.
        tapVerse(chapter, 3, R.id.highlight);
        ShadowDialog.getLatestDialog().dismiss();
        chapter.findViewById(R.id.highlight).performClick();
        pickColour(4);
        DataSnapshot highlights = value("hl/" + uid() + "/43/1");
        // A single child, key 1 with colour 4, shows that the dismissed picker for verse 4 wrote
        // nothing.
        assertEquals(1, highlights.getChildrenCount());
        assertEquals(4L, ((Number) highlights.child("1").getValue()).longValue());
    }

    @Test
    public void chapterMenuAndSearch() {
        BibleChapter chapter = read(R.id.kjv, 3, 0);
        Menu menu = ((Toolbar) chapter.findViewById(R.id.toolbar)).getMenu();

        menu.performIdentifierAction(R.id.share, 0);
        // performIdentifierAction runs the item as a tap would; the chapter share offers a line
        // with a link.
        assertTrue(shared(chapter).startsWith("Read John 1 on https://"));

        menu.performIdentifierAction(R.id.speaker, 0);
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The spoken text joins verses with a comma and a space.
        assertTrue(speech.getLastSpokenText().startsWith(JOHN_1_1 + ", The same was in the beginning with God."));
        // Speaking swaps the speaker item for stop, and stopping swaps them back.
        assertTrue(menu.findItem(R.id.stop).isVisible());
        assertFalse(menu.findItem(R.id.speaker).isVisible());
        menu.performIdentifierAction(R.id.stop, 0);
        assertTrue(speech.isStopped());
        assertTrue(menu.findItem(R.id.speaker).isVisible());
        assertFalse(menu.findItem(R.id.stop).isVisible());

        SearchView search = (SearchView) menu.findItem(R.id.search).getActionView();
        search.setQuery("LIGHT", false);
        TestApp.idle();
        RecyclerView list = verses(chapter);
        // LIGHT matches five of John 1's verses, the first being verse 4.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("4 In him was life; and the life was the light of men.",
                ((TextView) row(list, 0).findViewById(R.id.verse)).getText().toString());
        // The filtered row's popup and the selection bar act on that verse.
        tapVerse(chapter, 0, R.id.copy);
        assertEquals("In him was life; and the life was the light of men.\nJohn 1:4", clip(chapter));
        tapVerse(chapter, 0, R.id.select);
        chapter.findViewById(R.id.copy).performClick();
        // Selecting the filtered row checks verse 4 itself, so the bar copies it numbered and
        // referenced as John 1:4.
        assertTrue(clip(chapter), clip(chapter).startsWith("4 In him was life;"));
        assertTrue(clip(chapter), clip(chapter).endsWith("\nJohn 1:4"));
        tapVerse(chapter, 0, R.id.select);
        assertFalse(((MaterialCardView) row(list, 0).findViewById(R.id.cardview)).isChecked());
        search.setQuery("", false);
        TestApp.idle();
        // John 1 has 51 verses, and all are shown again once the query is empty.
        assertEquals(51, list.getAdapter().getItemCount());
    }

    @Test
    public void formatVerseRanges() {
        // Runs of three or more consecutive verses become a range, while pairs such as 2,3 and 5,6
        // stay listed.
        assertEquals("1-3,5,6", ChapterFragment.formatVerseRanges(new int[]{1, 2, 3, 5, 6}));
        assertEquals("7", ChapterFragment.formatVerseRanges(new int[]{7}));
        assertEquals("2,3,9-12,20", ChapterFragment.formatVerseRanges(new int[]{2, 3, 9, 10, 11, 12, 20}));
        assertEquals("1,3", ChapterFragment.formatVerseRanges(new int[]{1, 3}));
    }
}
