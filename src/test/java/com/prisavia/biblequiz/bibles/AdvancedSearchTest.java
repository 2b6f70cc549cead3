/*
 * Tests the advanced search screen, reached from MainActivity first by the toolbar's advanced item
 * and then by the shortcut extra. The search helper types a phrase, taps the input's end icon and
 * returns the results list. The tests check the match count, each row's reference, the marked
 * span, the testament and gospel chips, and every action in a result's popup. Popup choice,
 * clipboard, toast and database reads come from ChapterFragmentTest's helpers. Launching started
 * activities and laying out rows come from BibleChapterTest.
 */
package com.prisavia.biblequiz.bibles;

import static app.bible.verses.ChapterFragmentTest.choose;
import static app.bible.verses.ChapterFragmentTest.clip;
import static app.bible.verses.ChapterFragmentTest.editorOpen;
import static app.bible.verses.ChapterFragmentTest.pickColour;
import static app.bible.verses.ChapterFragmentTest.shared;
import static app.bible.verses.ChapterFragmentTest.toast;
import static app.bible.verses.ChapterFragmentTest.uid;
import static app.bible.verses.ChapterFragmentTest.value;
import static com.prisavia.biblequiz.chapters.BibleChapterTest.next;
import static com.prisavia.biblequiz.chapters.BibleChapterTest.row;
import static com.prisavia.biblequiz.chapters.BibleChapterTest.verses;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.prisavia.biblequiz.MainActivity;
import com.prisavia.biblequiz.R;
import com.prisavia.biblequiz.TestApp;
import com.prisavia.biblequiz.chapters.BibleChapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvancedSearchTest {

    @Before
    public void setUp() {
        TestApp.reset();
    }

    private static RecyclerView search(AdvancedSearch activity, String phrase) {
        ((EditText) activity.findViewById(R.id.search_input)).setText(phrase);
        // The search runs from the input's end icon, found by the material library's id for that
        // icon.
        activity.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        TestApp.idle();
        return activity.findViewById(R.id.results_list);
    }

    @Test
    public void findPhraseOrNothingWithTheChips() {
        MainActivity main = TestApp.start();
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.advanced, 0);
        AdvancedSearch activity = next(main, AdvancedSearch.class);

        // Outer spaces and letter case are ignored, so the phrase matches John 2:1 and 2:11 in the
        // NKJV text.
        RecyclerView results = search(activity, " cana of GALILEE ");
        assertEquals(2, results.getAdapter().getItemCount());
        assertEquals("NKJV, John 2:1", ((TextView) row(results, 0).findViewById(R.id.location)).getText().toString());
        assertEquals("NKJV, John 2:11", ((TextView) row(results, 1).findViewById(R.id.location)).getText().toString());
        Spanned verse = (Spanned) ((TextView) row(results, 0).findViewById(R.id.verse)).getText();
        TextAppearanceSpan mark = verse.getSpans(0, verse.length(), TextAppearanceSpan.class)[0];
        // The marked span covers the phrase as the verse spells it, Cana of Galilee, not as it was
        // typed.
        assertEquals("Cana of Galilee", verse.subSequence(verse.getSpanStart(mark), verse.getSpanEnd(mark)).toString());

        // The old testament chip narrows the same search to nothing and raises a No results toast.
        // The gospels chip then brings both John verses back.
        activity.findViewById(R.id.old_testament).performClick();
        TestApp.idle();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.results_list)).getAdapter().getItemCount());
        assertEquals("No results", toast());

        activity.findViewById(R.id.gospels).performClick();
        TestApp.idle();
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.results_list)).getAdapter().getItemCount());
    }

    @Test
    public void resultPopupFromShortcut() {
        TestApp.signIn(TestApp.start(), "Ruth Moab", "ruth@example.org");
        // The earlier sign-in gives highlight and bookmark a uid to write under. The shortcut
        // extra of 1 makes MainActivity start the search screen directly.
        MainActivity main = TestApp.start(new Intent().putExtra("shortcut", 1));
        AdvancedSearch activity = next(main, AdvancedSearch.class);
        RecyclerView results = search(activity, "wedding");
        assertEquals(2, results.getAdapter().getItemCount());
        String verse = "The third day, there was a wedding in Cana of Galilee. Jesus’ mother was there.";

        row(results, 0).performClick();
        choose(R.id.share);
        // The shared text starts with the verse, then a line with translation and reference. The
        // copied text is those same two lines.
        assertTrue(shared(activity).startsWith(verse + "\nNKJV, John 2:1\n"));
        row(results, 0).performClick();
        choose(R.id.copy);
        assertEquals(verse + "\nNKJV, John 2:1", clip(activity));
        row(results, 0).performClick();
        choose(R.id.note);
        assertTrue(editorOpen(activity));

        row(results, 0).performClick();
        choose(R.id.highlight);
        assertEquals("Highlighted", toast());
        pickColour(3);
        // Colour 3 is stored as the number 3 under hl for the signed-in uid and that verse's path.
        assertEquals(3L, ((Number) value("hl/" + uid() + "/43/2/1").getValue()).longValue());
        row(results, 0).performClick();
        choose(R.id.bookmark);
        // The bookmark is keyed by John 2:1, with the verse text under v and 1 under both c and s.
        DataSnapshot mark = value("bk/" + uid() + "/John 2:1");
        assertEquals(verse, mark.child("v").getValue());
        assertEquals(1L, ((Number) mark.child("c").getValue()).longValue());
        assertEquals(1L, ((Number) mark.child("s").getValue()).longValue());

        row(results, 0).performClick();
        choose(R.id.gotoverse);
        // Going to the verse opens BibleChapter titled John 2, whose page lists 25 verses.
        BibleChapter chapter = next(activity, BibleChapter.class);
        assertEquals(25, verses(chapter).getAdapter().getItemCount());
        assertEquals("John 2", ((Toolbar) chapter.findViewById(R.id.toolbar)).getTitle().toString());
    }
}
