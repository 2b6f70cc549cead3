/*
 * Robolectric tests of the bookmarks list. setUp signs in, writes three bookmarks under bk/uid
 * keyed by reference and opens the bookmarks screen from the navigation drawer. The tests then
 * read rows, use their menus, filter through toolbar search and open a bookmark, checking the
 * chapter screen's book, translation, title and scroll position. The list, row and database
 * helpers come from BibleChapterTest and ChapterFragmentTest.
 */
package app.bookmarks;

import static app.bible.verses.ChapterFragmentTest.choose;
import static app.bible.verses.ChapterFragmentTest.shared;
import static app.bible.verses.ChapterFragmentTest.uid;
import static app.bible.verses.ChapterFragmentTest.value;
import static com.prisavia.biblequiz.chapters.BibleChapterTest.list;
import static com.prisavia.biblequiz.chapters.BibleChapterTest.next;
import static com.prisavia.biblequiz.chapters.BibleChapterTest.row;
import static com.prisavia.biblequiz.chapters.BibleChapterTest.verses;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.prisavia.biblequiz.MainActivity;
import com.prisavia.biblequiz.R;
import com.prisavia.biblequiz.TestApp;
import com.prisavia.biblequiz.bookmarks.BookmarkModel;
import com.prisavia.biblequiz.chapters.BibleChapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookmarkAdapterTest {

    private static final String LOVED = "For God so loved the world, that he gave his only begotten Son, that "
            + "whosoever believeth in him should not perish, but have everlasting life.";

    private MainActivity main;

    @Before
    public void setUp() {
        TestApp.reset();
        // Sign-in comes first because the bookmark keys below need uid().
        main = TestApp.signIn(TestApp.start(), "Ruth Moab", "ruth@example.org");
        DatabaseReference marks = FirebaseDatabase.getInstance().getReference("bk").child(uid());
        // The tests rely by position on rows in the order 1 John, John 3:16, Song of Solomon.
        marks.child("1 John 1:2").setValue(new BookmarkModel("(For the life was manifested, and we have seen it)", 0, 0));
        marks.child("John 3:16").setValue(new BookmarkModel(LOVED, 2, 0));
        marks.child("Song of Solomon 2:1").setValue(new BookmarkModel("I am a rose of Sharon, a lily of the valleys.", 1, 1));
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.bookmarks));
        // Idling after navigating lets the list load these records before a test reads it.
        TestApp.idle();
    }

    private RecyclerView bookmarks() {
        // Found by adapter class across the whole window, since the screen is not kept in a field.
        return list(main.getWindow().getDecorView(), BookmarkAdapter.class);
    }

    private BibleChapter open(int position) {
        row(bookmarks(), position).performClick();
        // The click starts the chapter screen, which is returned as a BibleChapter.
        return next(main, BibleChapter.class);
    }

    @Test
    public void listOpenShareDeleteAndSearch() {
        RecyclerView list = bookmarks();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("KJV, John 3:16", ((TextView) row(list, 1).findViewById(R.id.location)).getText().toString());
        // The location adds the translation, KJV here, and the quote is wrapped in curly quotation
        // marks.
        assertEquals("“" + LOVED + "”", ((TextView) row(list, 1).findViewById(R.id.quotes)).getText().toString());

        row(list, 1).findViewById(R.id.menu).performClick();
        choose(R.id.share);
        // A bookmark share separates verse, reference and store link with blank lines, unlike the
        // chapter popup's single newline.
        assertEquals(LOVED + "\n\nJohn 3:16\n\nhttps://play.google.com/store/apps/details?id=com.prisavia.biblequiz",
                shared(main));

        SearchView search = (SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.search).getActionView();
        // Mixed-case God So still matches; submit is true here, while the chapter tests only set
        // the text.
        search.setQuery("God So", true);
        TestApp.idle();
        assertEquals(1, list.getAdapter().getItemCount());
        // The one row shown is John 3:16's: its label, what it opens and what its menu deletes.
        assertEquals("KJV, John 3:16", ((TextView) row(list, 0).findViewById(R.id.location)).getText().toString());
        BibleChapter chapter = open(0);
        assertEquals("kjv", BibleChapter.getTranslation());
        assertEquals("John 3", ((Toolbar) chapter.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView verses = verses(chapter);
        assertEquals(36, verses.getAdapter().getItemCount());
        // The screen opens scrolled to the verse.
        assertEquals(15, ((LinearLayoutManager) verses.getLayoutManager()).findFirstVisibleItemPosition());

        row(list, 0).findViewById(R.id.menu).performClick();
        choose(R.id.delete);
        assertFalse(value("bk/" + uid() + "/John 3:16").exists());
        // Deleting removes the record and the only filtered row.
        assertEquals(0, list.getAdapter().getItemCount());
        ((BookmarkAdapter) list.getAdapter()).getFilter().filter("");
        TestApp.idle();
        // Clearing the filter shows the two bookmarks left.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void bookNamesWithSpacesOpenTheirFiles() {
        BibleChapter chapter = open(0);
        // Book names with spaces map to file names that keep them.
        assertEquals("1 John.json", BibleChapter.getBook());
        assertEquals("1 John 1", ((Toolbar) chapter.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue(((TextView) row(verses(chapter), 1).findViewById(R.id.verse)).getText().toString()
                .startsWith("2 (For the life was manifested"));

        chapter = open(2);
        assertEquals("Song of Solomon.json", BibleChapter.getBook());
        // This bookmark opens in nkjv, and row 1 holds verse 2 of Song of Solomon 2.
        assertEquals("nkjv", BibleChapter.getTranslation());
        assertEquals("Song of Solomon 2", ((Toolbar) chapter.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("2 As a lily among thorns, so is my love among the daughters.",
                ((TextView) row(verses(chapter), 1).findViewById(R.id.verse)).getText().toString());
    }
}
