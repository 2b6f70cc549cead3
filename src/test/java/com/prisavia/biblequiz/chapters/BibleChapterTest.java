/*
 * Reaches John the way a reader does, from a translation in the drawer through a book list and a
 * chapter list into BibleChapter. It then checks verse text, counts and paging in the KJV and
 * NKJV. Each activity on that path is launched from the intent its predecessor started, using the
 * static helpers here that other tests also reuse. Rows are laid out on a fixed screen before
 * being read or tapped.
 */
package com.prisavia.biblequiz.chapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.prisavia.biblequiz.MainActivity;
import com.prisavia.biblequiz.R;
import com.prisavia.biblequiz.TestApp;
import com.prisavia.biblequiz.bibles.Books;

import app.bible.verses.ChapterFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BibleChapterTest {

    @Before
    public void setUp() {
        TestApp.reset();
    }

    /** The activity the last one started, launched from the intent it sent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once if the started activity is of another class. Building from that same
        // intent passes its extras to the new activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        TestApp.idle();
        return activity;
    }

    /** The shown list whose adapter is of the given type. */
    public static RecyclerView list(View view, Class<?> adapterType) {
        // Searches depth first in child order and returns the first RecyclerView whose adapter is
        // of the type. Returns null if no list in the tree has one.
        if (view instanceof RecyclerView && adapterType.isInstance(((RecyclerView) view).getAdapter()))
            return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i), adapterType);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static View row(RecyclerView list, int position) {
        // Scrolling first makes the next layout include the position, so a row past the first
        // screen still gets a holder.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens a New Testament book from the drawer's translation and taps a chapter, as a reader does. */
    public static BibleChapter read(int translationItem, int bookPosition, int chapterPosition) {
        MainActivity main = TestApp.start();
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(translationItem));
        TestApp.idle();
        Fragment pager = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // The fragment in fragment_container holds a pager whose primary navigation fragment hosts
        // the pages. ViewPager2's adapter tags each page f plus its position, so f0 is the first
        // page.
        Fragment newTestament = pager.getChildFragmentManager().findFragmentByTag("f0");
        row(list(newTestament.getView(), bible.BibleAdapter.class), bookPosition).performClick();
        Books books = next(main, Books.class);
        // chapterPosition is zero-based: 0 opens chapter 1, as the first test shows, and 1 opens
        // chapter 2.
        row(books.findViewById(R.id.recycler), chapterPosition).performClick();
        return next(books, BibleChapter.class);
    }

    /** The chapter page shown. */
    public static ChapterFragment page(BibleChapter chapter) {
        ViewPager2 pager = chapter.findViewById(R.id.viewpager);
        // The lookup uses the same f-plus-position tag, so the current item's fragment must
        // already exist.
        return (ChapterFragment) chapter.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
    }

    public static RecyclerView verses(BibleChapter chapter) {
        return page(chapter).recyclerView;
    }

    private static String verseText(BibleChapter chapter, int position) {
        return ((TextView) row(verses(chapter), position).findViewById(R.id.verse)).getText().toString();
    }

    @Test
    public void readJohnInBothTranslationsAndPage() {
        BibleChapter kjv = read(R.id.kjv, 3, 0);
        Toolbar toolbar = kjv.findViewById(R.id.toolbar);
        // John 1 lists 51 verses, each text prefixed with its verse number.
        assertEquals(51, verses(kjv).getAdapter().getItemCount());
        assertEquals("1 In the beginning was the Word, and the Word was with God, and the Word was God.",
                verseText(kjv, 0));

        ViewPager2 pager = kjv.findViewById(R.id.viewpager);
        // The pager holds three chapters here. Moving to index 2 retitles the toolbar John 3 and
        // shows 36 verses, where position 15 is verse 16.
        assertEquals(3, pager.getAdapter().getItemCount());
        pager.setCurrentItem(2, false);
        TestApp.idle();
        assertEquals("John 3", toolbar.getTitle().toString());
        assertEquals(36, verses(kjv).getAdapter().getItemCount());
        assertEquals("16 For God so loved the world, that he gave his only begotten Son, that whosoever "
                + "believeth in him should not perish, but have everlasting life.", verseText(kjv, 15));

        BibleChapter nkjv = read(R.id.nkjv, 3, 1);
        // Opening from the nkjv item sets the translation that BibleChapter reports statically.
        assertEquals("nkjv", BibleChapter.getTranslation());
        assertEquals(25, verses(nkjv).getAdapter().getItemCount());
        assertEquals("1 The third day, there was a wedding in Cana of Galilee. Jesus’ mother was there.",
                verseText(nkjv, 0));
    }
}
