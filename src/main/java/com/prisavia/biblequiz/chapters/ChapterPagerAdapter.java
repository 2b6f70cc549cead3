/*
 * Supplies the chapter pages: each position gets a new ChapterFragment whose "object" argument is
 * that zero-based position. The page count is read from BibleChapter.chapterCount, so that static
 * must be set before the pager is attached.
 */
package com.prisavia.biblequiz.chapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.bible.verses.ChapterFragment;

class ChapterPagerAdapter extends FragmentStateAdapter {

    ChapterPagerAdapter(BibleChapter bibleChapter) {
        super(bibleChapter);
    }

    @Override
    public Fragment createFragment(int position) {
        // Return a new fragment instance.
        Fragment fragment = new ChapterFragment();
        Bundle args = new Bundle();
        // Our object is just an integer :-P
        args.putInt("object", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return BibleChapter.chapterCount;
    }

}
