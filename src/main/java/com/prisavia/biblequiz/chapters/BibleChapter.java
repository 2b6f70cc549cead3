/*
 * Shows one book of a Bible translation as swipeable chapter pages, with a banner ad and a note
 * editor. onCreate copies the launching intent's extras into static fields. The chapter pager and
 * other code read those fields through the static getters, so they hold the values of the most
 * recent launch. The pager then opens at the requested chapter, and each scroll retitles the
 * toolbar. A fragment result under "bottomSheet" opens the note editor with that result's bundle.
 */
package com.prisavia.biblequiz.chapters;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.prisavia.biblequiz.R;
import com.prisavia.biblequiz.util.BasicActivity;

import app.databinding.ActivityBibleChapterBinding;
import app.notes.NoteEditorFragment;

import com.google.android.gms.ads.AdRequest;

public class BibleChapter extends BasicActivity {

    /**
     * These are static so the pager adapter can read them without a reference to this activity,
     * and each launch overwrites them.
     */
    public static int chapterCount;
    public static String translation;
    public static String book;
    public static String bookName;
    public static int chapterIndex;
    private static String title;
    public static boolean fromBookmark;
    private static String location;

    public static String getBook() {
        return book;
    }

    public static boolean isFromBookmark() {
        return fromBookmark;
    }

    public static int getChapterIndex() {
        return chapterIndex;
    }

    public static String getLocationTitle() {
        return title;
    }

    public static String getTranslation() {
        return translation;
    }

    // Verse number after the last ':' of the location extra
    public static int getVerseFromLocation() {
        // For example "1:5" gives "5" and so 5. With no ':', lastIndexOf returns -1 and the whole
        // string is parsed. An empty or non-numeric tail throws NumberFormatException.
        return Integer.parseInt(location.substring(location.lastIndexOf(":") + 1));
    }

    /**
     * The result bundle becomes the editor's arguments unchanged, and the dialog is shown with the
     * tag "editor".
     */
    private void onSheetResult(String requestKey, Bundle bundle) {
        NoteEditorFragment editorFragment = NoteEditorFragment.newInstance();
        editorFragment.setArguments(bundle);
        editorFragment.show(getSupportFragmentManager(), "editor");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the content view
        ActivityBibleChapterBinding binding = ActivityBibleChapterBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adLayout.adView.loadAd(adRequest);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {

            translation = extras.getString("translation");
            book = extras.getString("book");
            chapterIndex = extras.getInt("chapter");
            bookName = extras.getString("name");
            chapterCount = extras.getInt("chapterNumber");
            fromBookmark = extras.getBoolean("bookmark");
            // An absent location becomes "" instead of null.
            location = extras.getString("location", "");

        } else{
            
           finish();
            
        }
        binding.toolbarLayout.toolbar.setTitle(bookName);
        setSupportActionBar(binding.toolbarLayout.toolbar);
        // chapterIndex is zero-based, so index 0 shows as chapter 1.
        title = getString(R.string.bible_location, bookName, chapterIndex + 1);

        // Retrieve the ViewPager from the content view and set its adapter so that it can
        // display items
        ViewPager2 viewPager = findViewById(R.id.viewpager);
        // This must come after the extras block, because the adapter's item count is read from
        // chapterCount.
        ChapterPagerAdapter chapterPagerAdapter = new ChapterPagerAdapter(this);
        viewPager.setAdapter(chapterPagerAdapter);
        // Set the current item based on the extra passed in to this activity
        viewPager.setCurrentItem(chapterIndex, false);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // A view opened from a bookmark keeps the opened chapter in the title while
                // swiping. Otherwise the zero-based page position plus one is shown, so page 2
                // reads chapter 3.
                if (isFromBookmark()) {
                    title = getString(R.string.bible_location, bookName, chapterIndex + 1);
                } else {
                    title = getString(R.string.bible_location, bookName, position + 1);
                }
                binding.toolbarLayout.toolbar.setTitle(title);
            }

        });
        // The listener is tied to this activity's lifecycle, so a result set while the activity is
        // stopped is delivered once it starts again.
        getSupportFragmentManager().setFragmentResultListener("bottomSheet", this, this::onSheetResult);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated chapter menu visible.
        getMenuInflater().inflate(R.menu.menu_chapter, menu);
        return true;
    }

}
