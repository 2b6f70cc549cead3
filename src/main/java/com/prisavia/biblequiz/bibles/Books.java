/*
 * Shows the chapters of one book as a four-column grid and opens the chapter reader on tap.
 * onCreate takes the translation and book name from the intent, then reads translation/book.json
 * from assets. KJV and NKJV files label chapters differently, so each has its own loader, and both
 * end by attaching a ChapterAdapter. A tap sends the row position as the 0-based chapter together
 * with the book's chapter count.
 */
package com.prisavia.biblequiz.bibles;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.SpacingDecoration;
import app.ui.UiHelper;

import com.prisavia.biblequiz.R;
import com.prisavia.biblequiz.chapters.BibleChapter;
import com.prisavia.biblequiz.util.BasicActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Books extends BasicActivity {

    private RecyclerView chapterList;
    /**
     * translation also names the assets folder; fileName is bookName plus ".json".
     */
    private String bookName, fileName, translation;
    private List<String> chapterNames;
    /**
     * The total number of chapters, set by either loader and sent to the reader under the
     * "chapterNumber" key.
     */
    private int chapterCount;
    private final View.OnClickListener chapterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The row's tag is its ViewHolder; because the labels are added in file order, the
            // adapter position is the 0-based chapter index.
            int position = ((RecyclerView.ViewHolder) v.getTag()).getAdapterPosition();

            Intent intent = new Intent(Books.this,
                    BibleChapter.class);
            intent.putExtra("translation", translation);
            intent.putExtra("book", fileName);
            intent.putExtra("name", bookName);
            intent.putExtra("chapter", position);
            // "chapterNumber" carries the book's chapter count, not a chapter; bookmark is false
            // here, whereas AdvancedSearch passes true along with a location.
            intent.putExtra("chapterNumber", chapterCount);
            intent.putExtra("bookmark", false);

            startActivity(intent);
            UiHelper.playSound(Books.this);
        }
    };

    /**
     * Holders read the click listener when they are created, so setting it right after setAdapter
     * still comes before the grid lays out its rows.
     */
    private void setupChapterList() {
        ChapterAdapter chapterAdapter = new ChapterAdapter(chapterNames, this);
        chapterList.setAdapter(chapterAdapter);
        chapterAdapter.setOnItemClickListener(chapterClickListener);
    }

    /**
     * KJV files give each chapter a "chapter" string, used as the label as is.
     */
    private void loadKjvChapters() {
        try {
            JSONObject book = new JSONObject(Objects.requireNonNull(readBookFile()));
            JSONArray chapters = book.getJSONArray("chapters");
            chapterCount = chapters.length();
            chapterNames = new ArrayList<>();

            for (int i = 0; i < chapterCount; i++) {
                JSONObject chapterObject = chapters.getJSONObject(i);
                String chapterNumber = chapterObject.getString("chapter");

                chapterNames.add(chapterNumber);
            }

            setupChapterList();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads translation/fileName from assets as UTF-8 in one read sized by available(); on
     * IOException it prints the trace and returns null, which the loaders pass to
     * Objects.requireNonNull.
     */
    private String readBookFile() {
        try {
            InputStream inputStream = getAssets().open(translation + "/" + fileName);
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
     * NKJV files give each chapter an integer "num", turned into a string label.
     */
    private void loadNkjvChapters() {
        try {
            JSONObject book = new JSONObject(Objects.requireNonNull(readBookFile()));
            JSONArray chapters = book.getJSONArray("chapters");
            chapterCount = chapters.length();
            chapterNames = new ArrayList<>();

            for (int i = 0; i < chapterCount; i++) {
                JSONObject chapterObject = chapters.getJSONObject(i);
                String chapterNumber = String.valueOf(chapterObject.getInt("num"));

                chapterNames.add(chapterNumber);
            }

            setupChapterList();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the interface
     *
     * @param savedInstanceState the current instance state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_books);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            translation = extras.getString("translation");
            bookName = extras.getString("book");
            fileName = bookName + ".json";
        } else {
            finish();
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(bookName);

        setSupportActionBar(toolbar);

        chapterList = findViewById(R.id.recycler);

        chapterList.setHasFixedSize(true);

        GridLayoutManager chaptersLayoutManager = new GridLayoutManager(this, 4);

        chapterList.setLayoutManager(chaptersLayoutManager);
        chapterList.setNestedScrollingEnabled(false);
        chapterList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

        int spacing = getResources().getDimensionPixelSize(R.dimen.one);

        chapterList.addItemDecoration(new SpacingDecoration(spacing));

        // Only the exact value "kjv" uses the KJV format; any other value, including null, is
        // parsed as NKJV.
        if ("kjv".equals(translation)) {
            loadKjvChapters();
        } else {
            loadNkjvChapters();
        }
    }
}
