/*
 * Searches the NKJV book files bundled as assets for a case-insensitive phrase, limited to the
 * book group of the checked filter chip, and lists the matching verses. Tapping the search icon or
 * changing the chip calls searchTestament, which runs searchBook over each book to fill
 * searchResults and then hands that list to a SearchResultAdapter. Tapping a result opens a popup
 * menu to share, copy, note, highlight, bookmark or open the verse; highlight and bookmark write
 * to Firebase only for a signed-in user. Highlighting takes two steps: the menu stores book,
 * chapter and verse in fields, and the later colour pick saves them.
 */
package com.prisavia.biblequiz.bibles;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.prisavia.biblequiz.R;
import com.prisavia.biblequiz.bookmarks.BookmarkModel;
import com.prisavia.biblequiz.chapters.BibleChapter;
import com.prisavia.biblequiz.util.BasicActivity;

import app.databinding.AdvancedSearchBinding;
import app.notes.NoteEditorFragment;
import app.ui.BibleBooks;
import app.ui.EdgeSpacingDecoration;
import app.ui.SpacingDecoration;
import app.ui.UiHelper;

import app.widgets.ColourAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvancedSearch extends BasicActivity {

    /**
     * Holds the latest colour picker so saveHighlight can dismiss it; each showColourPicker call
     * replaces it.
     */
    private androidx.appcompat.app.AlertDialog colourDialog;
    private AdvancedSearchBinding binding;
    /**
     * Built once in onCreate from the BibleBooks groups; allBooks is the Old Testament followed by
     * the New, which fixes the order of results when the whole Bible is searched.
     */
    private ArrayList<String> newTestamentBooks, oldTestamentBooks, allBooks;
    /**
     * Static so SearchResultAdapter can read the last trimmed query through getSearchQuery and
     * mark it in each row; the value outlives this activity instance.
     */
    public static String searchQuery = "";
    private List<SearchModel> searchResults;
    /**
     * bookNames turns a book name into its 1-based number for highlights; colours is the palette
     * shown in the picker, and a colour's index in it is what gets stored.
     */
    private List<String> bookNames, colours;
    /**
     * Only verseNumber is initialised, to -1, meaning no highlight is pending; the highlight menu
     * item sets all three before a colour can be picked, and saveHighlight resets verseNumber
     * afterwards.
     */
    private int bookNumber, chapterNumber, verseNumber = -1;
    private final View.OnClickListener verseClickListener = this::onVerseClick;

    private final View.OnClickListener colourClickListener = this::onColourClick;

    /**
     * Reads a whole book file from the nkjv assets folder as UTF-8, sizing the buffer from
     * available() and filling it with one read; on IOException it prints the trace and returns
     * null.
     */
    private String readAsset(String file) {
        try {
            InputStream inputStream = getAssets().open("nkjv/" + file);
            int available = inputStream.available();
            byte[] inputBuffer = new byte[available];
            inputStream.read(inputBuffer);
            inputStream.close();
            return new String(inputBuffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Picks the book list for the chip id; any id not matched, including the whole-Bible chip or
     * -1 when no chip is checked, searches allBooks.
     */
    private void searchTestament(int checkedId) {
        List<String> listToSearch;
        if (checkedId == R.id.new_testament) {
            listToSearch = newTestamentBooks;
        } else if (checkedId == R.id.old_testament) {
            listToSearch = oldTestamentBooks;
        } else if (checkedId == R.id.law) {
            listToSearch = BibleBooks.law;
        } else if (checkedId == R.id.history) {
            listToSearch = BibleBooks.history;
        } else if (checkedId == R.id.poetry) {
            listToSearch = BibleBooks.poetry;
        } else if (checkedId == R.id.major) {
            listToSearch = BibleBooks.major;
        } else if (checkedId == R.id.minor) {
            listToSearch = BibleBooks.minor;
        } else if (checkedId == R.id.gospels) {
            listToSearch = BibleBooks.gospels;
        } else if (checkedId == R.id.acts) {
            listToSearch = BibleBooks.acts;
        } else if (checkedId == R.id.epistles) {
            listToSearch = BibleBooks.epistles;
        } else if (checkedId == R.id.revelation) {
            listToSearch = BibleBooks.revelation;
        } else {
            listToSearch = allBooks;
        }

        // The query is trimmed; an empty query matches every verse, because contains("") is true.
        searchQuery = binding.searchInput.getText().toString().trim();
        // A fresh list for each search, so earlier results are dropped; the adapter built in
        // showSearchResults holds this same list, and onVerseClick indexes it.
        searchResults = new ArrayList<>();

        // Every book is read and scanned one after another on the calling thread; searchBook shows
        // the progress bar, and it is hidden only after the whole loop.
        for (String searchItem : listToSearch) {
            searchBook(searchItem + ".json", searchQuery);
        }
        binding.progressBar.setVisibility(View.GONE);

        if (searchResults.size() == 0) {
            UiHelper.showToast(this, getString(R.string.no_results));
        }

        showSearchResults();
    }

    /**
     * position is the index of the chosen colour in colours, stored as the value at
     * hl/uid/book/chapter/verse, so picking the third colour for book 43, chapter 3, verse 16
     * writes 2 at hl/uid/43/3/16. With no signed-in user nothing is written and the dialog stays
     * open.
     */
    private void saveHighlight(int position) {
        if (currentUser != null) {
            String userId = currentUser.getUid(),
                    book = String.valueOf(bookNumber),
                    chapter = String.valueOf(chapterNumber);

            DatabaseReference highlightsRef = database.getReference("hl")
                    .child(userId)
                    .child(book)
                    .child(chapter);

            // Skips the write when no verse was selected; since verseNumber is reset after every
            // save, a second colour click writes nothing.
            if (verseNumber != -1) {
                highlightsRef.child(String.valueOf(verseNumber)).setValue(position);
            }

            verseNumber = -1;
            if (colourDialog != null) {
                colourDialog.dismiss();
            }
        }
    }

    private void showVerseMenu(View v, String text, String book, int chapter, String location) {
        // Any "???" sequences are removed from the text before it is shared, copied, noted or
        // bookmarked.
        String plainText = text.contains("???") ? text.replace("???", "") : text;

        String verse = getString(R.string.verse_format, plainText, location);

        // Location without the translation name
        String subLocation = location.replace(location.contains("NKJV") ? "NKJV, " : "KJV, ", "");

        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        // Returning true marks the item as handled; the go-to-verse branch and unknown items
        // return false.
        popup.setOnMenuItemClickListener(menuItem -> {
            int id = menuItem.getItemId();

            if (id == R.id.share) {
                String shareItem = getString(R.string.verse_4u, verse, getString(R.string.app_name), getString(R.string.app_url));
                Intent shareIntent = new Intent(Intent.ACTION_SEND);

                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareItem);

                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_verse)));
            } else if (id == R.id.copy) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("verse", verse);

                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }

                UiHelper.showToast(this, getString(R.string.copied));
            } else if (id == R.id.note) {
                Bundle noteBundle = new Bundle();

                // The new note is prefilled with the formatted verse as its description, an empty
                // title, the current time and colour 0.
                noteBundle.putString("id", null);
                noteBundle.putString("title", "");
                noteBundle.putString("description", verse);
                noteBundle.putLong("date", System.currentTimeMillis());
                noteBundle.putInt("colour", 0);
                noteBundle.putString("location", "nt");
                noteBundle.putBoolean("creation", false);

                NoteEditorFragment noteEditorFragment = NoteEditorFragment.newInstance();

                noteEditorFragment.setArguments(noteBundle);
                noteEditorFragment.show(getSupportFragmentManager(), "editor");
            } else if (id == R.id.highlight) {
                String message;

                if (currentUser != null) {
                    // The picker opens first, but its clicks are handled later on the main thread,
                    // so the fields below are already set when saveHighlight runs.
                    showColourPicker();

                    chapterNumber = chapter;
                    // The book number is the 1-based index in bible_books of the file name without
                    // ".json"; a name not in the array gives indexOf -1, so 0.
                    bookNumber = bookNames.indexOf(book.replace(".json", "")) + 1;
                    // The verse number is whatever follows the last colon of the location, so a
                    // location ending ":16" gives 16; it must parse as an int.
                    verseNumber = Integer.parseInt(location.substring(location.lastIndexOf(":") + 1));

                    message = getString(R.string.highlighted);
                } else {
                    message = getString(R.string.need_signin);
                }

                UiHelper.showToast(this, message);
            } else if (id == R.id.bookmark) {
                String message;

                if (currentUser != null) {
                    String userId = currentUser.getUid();
                    DatabaseReference userRef = FirebaseDatabase.getInstance().getReference("bk").child(userId);

                    // The bookmark is keyed by the location minus its translation prefix and
                    // stores the chapter 0-based, as chapter - 1.
                    BookmarkModel bookmark = new BookmarkModel(plainText, chapter - 1, 1);
                    userRef.child(subLocation).setValue(bookmark);

                    message = getString(R.string.bookmarked);
                } else {
                    message = getString(R.string.need_signin);
                }

                UiHelper.showToast(this, message);
            } else if (id == R.id.gotoverse) {
                // Opens the chapter reader on the NKJV text at the 0-based chapter, with bookmark
                // set to true and the location passed along.
                Intent bibleIntent = new Intent(this, BibleChapter.class);
                bibleIntent.putExtra("translation", "nkjv");
                bibleIntent.putExtra("book", book);
                bibleIntent.putExtra("name", book.replace(".json", ""));
                bibleIntent.putExtra("chapter", chapter - 1);
                bibleIntent.putExtra("chapterNumber", 1);
                bibleIntent.putExtra("bookmark", true);
                bibleIntent.putExtra("location", location);

                startActivity(bibleIntent);
                return false;
            } else {
                return false;
            }

            return true;
        });
        inflater.inflate(R.menu.menu_verse, popup.getMenu());

        // setForceShowIcon exists only from API 29 (Q), so older devices show the menu without
        // icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            popup.setForceShowIcon(true);
        }
        popup.getMenu().findItem(R.id.select).setVisible(false);
        popup.show();

        playClickSound();
    }

    /**
     * Builds a five-column colour grid in a dialog; a pick goes through colourClickListener to
     * onColourClick and then saveHighlight, which dismisses the dialog kept in colourDialog.
     */
    private void showColourPicker() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme);

        View colourView = LayoutInflater.from(this).inflate(R.layout.dialog_color_picker, null);
        RecyclerView colourList = colourView.findViewById(R.id.colours);

        GridLayoutManager colourLayoutManager = new GridLayoutManager(this, 5);

        colourList.setHasFixedSize(true);
        colourList.setLayoutManager(colourLayoutManager);
        colourList.setNestedScrollingEnabled(false);
        colourList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

        int spacing = getResources().getDimensionPixelSize(R.dimen.three);

        colourList.addItemDecoration(new SpacingDecoration(spacing));

        ColourAdapter colourAdapter = new ColourAdapter(this, colours);
        colourList.setAdapter(colourAdapter);

        colourAdapter.setOnItemClickListener(colourClickListener);

        builder.setView(colourView);

        colourDialog = builder.create();
        colourDialog.show();
    }

    /**
     * A new adapter for each search; holders read the click listener when they are created, so
     * setting it right after setAdapter still comes before the list lays out its rows.
     */
    private void showSearchResults() {
        SearchResultAdapter searchResultAdapter = new SearchResultAdapter(searchResults, this);

        binding.resultsList.setAdapter(searchResultAdapter);
        searchResultAdapter.setOnItemClickListener(verseClickListener);
    }

    /**
     * For each chapter entry the chapter index comes from "num", and every verse whose text
     * contains the query, compared in lower case under the default locale, becomes a SearchModel.
     * A JSONException prints a trace, and results already added stay in the list.
     */
    private void searchBook(String book, String query) {
        try {
            JSONObject booksJsonObject = new JSONObject(Objects.requireNonNull(readAsset(book)));
            JSONArray chaptersJsonArray = booksJsonObject.getJSONArray("chapters");

            binding.progressBar.setVisibility(View.VISIBLE);
            for (int j = 0, chapterCount = chaptersJsonArray.length(); j < chapterCount; j++) {
                JSONObject chapterJsonObject = chaptersJsonArray.getJSONObject(j);
                int chapterIndex = chapterJsonObject.getInt("num") - 1;

                // The chapter is looked up again by that index, so the verses read are those of
                // the entry at position num - 1.
                JSONObject chapterObject = chaptersJsonArray.getJSONObject(chapterIndex);
                JSONArray versesJsonArray = chapterObject.getJSONArray("verses");

                for (int k = 0, verseCount = versesJsonArray.length(); k < verseCount; k++) {
                    JSONObject verseJsonObject = versesJsonArray.getJSONObject(k);
                    String verse = String.valueOf(verseJsonObject.get("text"));

                    if (verse.toLowerCase().contains(query.toLowerCase())) {
                        // The verse "num" must be stored as a JSON integer for this cast to
                        // succeed.
                        int verseNumber = (Integer) verseJsonObject.get("num");
                        String bookName = book.replace(".json", "");
                        // chapterIndex is 0-based here, so one is added for display and for
                        // SearchModel.
                        String location = getString(R.string.search_location, bookName, chapterIndex + 1, verseNumber);

                        SearchModel result = new SearchModel(verse, verseNumber, "nkjv", book,
                                bookName, chapterIndex + 1, location);
                        searchResults.add(result);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static String getSearchQuery() {
        return searchQuery;
    }

    /**
     * Creates the interface
     *
     * @param savedInstanceState the current instance state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AdvancedSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // New Testament order is gospels, Acts, epistles, Revelation; Old Testament order is law
        // through minor prophets.
        newTestamentBooks = new ArrayList<>();
        newTestamentBooks.addAll(BibleBooks.gospels);
        newTestamentBooks.addAll(BibleBooks.acts);
        newTestamentBooks.addAll(BibleBooks.epistles);
        newTestamentBooks.addAll(BibleBooks.revelation);

        oldTestamentBooks = new ArrayList<>();
        oldTestamentBooks.addAll(BibleBooks.law);
        oldTestamentBooks.addAll(BibleBooks.history);
        oldTestamentBooks.addAll(BibleBooks.poetry);
        oldTestamentBooks.addAll(BibleBooks.major);
        oldTestamentBooks.addAll(BibleBooks.minor);

        allBooks = new ArrayList<>();
        allBooks.addAll(oldTestamentBooks);
        allBooks.addAll(newTestamentBooks);

        LinearLayoutManager resultsLayoutManager = new LinearLayoutManager(this);

        binding.resultsList.setLayoutManager(resultsLayoutManager);
        binding.resultsList.setNestedScrollingEnabled(false);
        binding.resultsList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

        int spacing = getResources().getDimensionPixelSize(R.dimen.one);

        binding.resultsList.addItemDecoration(new EdgeSpacingDecoration(spacing));

        // The whole-Bible chip is checked before the chip group listener is attached, so opening
        // the screen runs no search.
        binding.testamentFilter.bibleChip.setChecked(true);

        binding.searchLayout.setEndIconOnClickListener(this::onSearchClick);
        binding.testamentFilter.chipGroup.setOnCheckedChangeListener(this::onTestamentChecked);

        // The palette follows the theme, while highlights store only the index, so the same saved
        // value maps to the light or dark colour.
        int id = R.array.colourOnLight;
        if (UiHelper.isDarkMode(this)) {
            id = R.array.colourOnDark;
        }

        colours = Arrays.asList(getResources().getStringArray(id));
        bookNames = Arrays.asList(getResources().getStringArray(R.array.bible_books));
    }

    private void onVerseClick(View v) {
        // Each row tags itself with its ViewHolder, so the tag gives the adapter position, which
        // indexes searchResults directly because the adapter holds that list.
        int position = ((RecyclerView.ViewHolder) v.getTag()).getAdapterPosition();
        SearchModel result = searchResults.get(position);

        showVerseMenu(v, result.getText(), result.getBook(), result.getChapter(), result.getLocation());
    }

    private void onColourClick(View v) {
        // The colour grid uses the same tag scheme, so the position is an index into colours.
        int position = ((RecyclerView.ViewHolder) v.getTag()).getAdapterPosition();

        saveHighlight(position);
    }

    private void onSearchClick(View view) {
        // getCheckedChipId returns -1 when no chip is checked, which searchTestament treats as the
        // whole Bible.
        searchTestament(binding.testamentFilter.chipGroup.getCheckedChipId());
    }

    /**
     * Changing the chip reruns the search at once with the text already in the input.
     */
    private void onTestamentChecked(ChipGroup group, int checkedId) {
        searchTestament(checkedId);
    }
}
