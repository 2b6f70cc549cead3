package app.bible.verses;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.prisavia.biblequiz.R;
import com.prisavia.biblequiz.bookmarks.BookmarkModel;
import com.prisavia.biblequiz.chapters.BibleChapter;
import com.prisavia.biblequiz.chapters.KJVModel;
import com.prisavia.biblequiz.chapters.NKJVModel;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.widgets.ColourAdapter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.ui.EdgeSpacingDecoration;
import app.ui.SpacingDecoration;
import app.ui.UiHelper;

/**
 * A fragment showing a chapter of the Bible.
 */
public class ChapterFragment extends Fragment implements TextToSpeech.OnInitListener {

    /**
     * These are static, so the scroll target is shared by every instance of this fragment, not
     * kept per chapter. It is set in onCreate from BibleChapter and read back by getScrollTarget().
     */
    private static boolean hasScrollTarget;
    private static int scrollTarget;

    // Index of the chapter shown
    public int chapterIndex;
    public RecyclerView recyclerView;
    public List<Integer> selectedVerses;
    private Group buttonGroup;
    private KjvVerseAdapter kjvAdapter;
    private NkjvVerseAdapter nkjvAdapter;
    private DatabaseReference highlightsRef, bookmarksRef;
    private FirebaseUser currentUser;
    private AlertDialog colourDialog;
    private List<KJVModel> kjvModels;
    private List<NKJVModel> nkjvModels;
    private List<String> colourNames;
    private MenuItem speakerItem, stopItem;
    private List<String> kjvTexts, nkjvTexts;
    private String bookName, version, fileName;
    private int bookNumber, highlightPosition, chapterNumber;
    private RecyclerView.ViewHolder selectedHolder;
    private TextToSpeech textToSpeech;

    private int selectedCount = 0;

    // Empty constructor required for fragment subclasses
    public ChapterFragment() {
        // -1 marks "no single verse chosen", which makes highlightVerse colour the multi-selection
        // instead.
        highlightPosition = -1;
    }

    // Get the verse to scroll to, or -1 when there is none
    static int getScrollTarget() {
        // -1 means no target; callers must check for it before using the value as a position.
        return hasScrollTarget ? scrollTarget : -1;
    }

    // Set the highlight to a verse
    private void highlightVerse(int colourType) {

        // Get the position of the highlighted verse
        if (highlightPosition == -1) {
            // Called only for its side effect of filling selectedVerses from the checked KJV
            // models; the returned text is unused here. It reads kjvAdapter, so it needs the KJV
            // list to be showing.
            buildSelectedText();

            for (int index : selectedVerses) {
                highlightsRef.child(String.valueOf(index)).setValue(colourType);
                // Highlight keys are 1-based verse numbers while adapter positions are 0-based,
                // hence the minus one.
                notifyVerseChanged(index - 1);
            }
        } else {
            // highlightPosition was stored as position + 1 when the menu item was chosen, so it is
            // already a 1-based verse number.
            highlightsRef.child(String.valueOf(highlightPosition)).setValue(colourType);
            notifyVerseChanged(highlightPosition - 1);
        }

        // Reset the position to default
        highlightPosition = -1;
        if (colourDialog != null)
            colourDialog.dismiss();
        // Clear the selected verses
        clearSelection();
    }

    // Share a Bible verse with Social media apps
    private void shareVerse(String message) {

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(share, getString(R.string.share_verse)));

        // Clear the selected verses
        clearSelection();
    }

    // Show a pop up menu for text to share, copy, or highlight
    private void showVerseMenu(View view, final String message, final int position) {

        // Strips every "???" marker from the verse before it is shared or copied; text without the
        // marker passes through unchanged.
        String text = message.contains("???") ? message.replace("???", "") : message;

        // Append book name and verse number to the text
        String title = getString(R.string.exact, bookName, position + 1);
        final String fullMessage = getString(R.string.verse_format, text, title);

        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.setOnMenuItemClickListener(item -> onVerseMenuItemClick(fullMessage, position, text, title, item));
        menu.getMenuInflater().inflate(R.menu.menu_verse, menu.getMenu());

        // Add icons to the pop-up menu when possible
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            menu.setForceShowIcon(true);

        // Hide the go to verse menu item, and select where the KJV list it marks is not shown
        menu.getMenu().findItem(R.id.gotoverse).setVisible(false);
        menu.getMenu().findItem(R.id.select).setVisible(kjvAdapter != null);
        menu.show();
        UiHelper.areSoundsEnabled(requireActivity());
    }

    // Select a colour to highlight a verse
    private void showColourPicker() {

        // Create an alert dialog with a color grid
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme);
        View colourView = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_color_picker, null);
        RecyclerView colourGrid = colourView.findViewById(R.id.colours);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);

        colourGrid.setHasFixedSize(true);
        colourGrid.setLayoutManager(manager);
        colourGrid.setNestedScrollingEnabled(false);
        colourGrid.setItemAnimator(new DefaultItemAnimator());

        // Set item decoration and add spaces
        int space = getResources().getDimensionPixelSize(R.dimen.three);
        colourGrid.addItemDecoration(new SpacingDecoration(space));

        // Set the colour adapter
        ColourAdapter adapter = new ColourAdapter(requireContext(), colourNames);
        colourGrid.setAdapter(adapter);
        adapter.setOnItemClickListener(colourClickListener);

        builder.setView(colourView);
        colourDialog = builder.create();
        colourDialog.show();
    }

    private void copyVerse(String text) {

        ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText("verse", text);

        if (clipboard != null) clipboard.setPrimaryClip(data);
        // Show a toast to confirm copying
        UiHelper.showToast(requireContext(), getString(R.string.copied));

        // Clear the selected verses
        clearSelection();
    }

    // Display kjv version of the Bible
    private void showKjvList() {

        kjvAdapter = new KjvVerseAdapter(kjvModels, getContext(), bookNumber, chapterNumber);
        recyclerView.setAdapter(kjvAdapter);
        kjvAdapter.setOnItemClickListener(kjvClickListener);
    }

    // Display nkjv version of the Bible
    private void showNkjvList() {

        nkjvAdapter = new NkjvVerseAdapter(nkjvModels, getContext(), bookNumber, chapterNumber);
        recyclerView.setAdapter(nkjvAdapter);
        nkjvAdapter.setOnItemClickListener(nkjvClickListener);
    }

    // Read the kjv version of the Bible's individual chapters
    private void loadKjvChapter() {
        try {
            // requireNonNull turns a failed asset read into a NullPointerException, which is not
            // caught by the JSONException handler below.
            JSONObject jsonObj = new JSONObject(Objects.requireNonNull(readChapterFile()));
            JSONArray verses = jsonObj.getJSONArray("chapters")
                    .getJSONObject(chapterIndex).getJSONArray("verses");

            kjvModels = new ArrayList<>();
            kjvTexts = new ArrayList<>();
            int count = verses.length();
            for (int i = 0; i < count; i++) {
                JSONObject obj = (JSONObject) verses.get(i);
                // Each KJV verse object is keyed by its 1-based verse number as a string, e.g. the
                // third entry has key "3".
                String key = String.valueOf(i + 1);
                String verse = obj.get(key).toString();

                KJVModel model = new KJVModel(verse, false);
                kjvModels.add(model);
                kjvTexts.add(verse);
            }

            // Display the Bible chapter
            showKjvList();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Append selected verses into one string
    private String buildSelectedText() {
        UiHelper.playSound(requireContext());

        String selectedText = "";
        int counter = 0;

        // The verse number is the running counter plus one, so the adapter's verse list has to be
        // in chapter order starting at verse 1.
        for (KJVModel model : kjvAdapter.getVerses()) {
            boolean checked = model.isCheck();
            String text = model.getVerse();
            if (text.contains("???"))
                text = text.replace("???", "");
            // Append text to one string
            if (checked) {
                selectedText = selectedText.concat(getString(R.string.concatenate_verse, counter + 1, text));
                // Callers clear selectedVerses first; if they did not, numbers would pile up from
                // earlier runs.
                selectedVerses.add(counter + 1);
            }
            counter++;
        }

        // Sort the list
        Collections.sort(selectedVerses);
        int[] selected = selectedVerses.stream().mapToInt(Integer::intValue).toArray();
        selectedText = getString(R.string.verse_format, selectedText, getString(R.string.multi_verse, bookName,
                formatVerseRanges(selected)));

        return selectedText;
    }

    // Read the nkjv Bible
    private void loadNkjvChapter() {
        try {
            JSONObject jsonObj = new JSONObject(Objects.requireNonNull(readChapterFile()));
            JSONArray chapters = jsonObj.getJSONArray("chapters");
            JSONObject chapter = chapters.getJSONObject(chapterIndex);
            JSONArray verses = chapter.getJSONArray("verses");
            nkjvTexts = new ArrayList<>();
            nkjvModels = new ArrayList<>();

            for (int i = 0; i < verses.length(); i++) {
                JSONObject obj = verses.getJSONObject(i);
                String verse = String.valueOf(obj.get("text"));
                // Unlike KJV, the NKJV file carries an explicit "num" field; the cast needs that
                // value to be stored as an int.
                int num = (int) obj.get("num");

                NKJVModel model = new NKJVModel(verse, num);
                nkjvModels.add(model);
                nkjvTexts.add(verse);
            }

            // Display the Bible chapter
            showNkjvList();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Clear the buttons and selected verses
    private void clearSelection() {
        buttonGroup.setVisibility(View.GONE);
        selectedVerses.clear();
    }

    /***
     * Handle click events
     ***/

    // Get the holder and view that was clicked
    private void onKjvItemClick(View view) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) view.getTag();
        selectedHolder = holder;
        // The shown list may be filtered, so the verse's place is found in the whole chapter
        int kPosition = kjvModels.indexOf(kjvAdapter.verses.get(holder.getAdapterPosition()));
        showVerseMenu(view, kjvModels.get(kPosition).getVerse(), kPosition);
    }

    // Get the holder and view that was clicked
    private void onNkjvItemClick(View view) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) view.getTag();
        selectedHolder = holder;
        // The shown list may be filtered, so the verse's own number gives its place
        NKJVModel model = nkjvAdapter.verses.get(holder.getAdapterPosition());
        showVerseMenu(view, model.getText(), model.getNum() - 1);
    }

    // Get the holder that owns the view clicked
    private void onColourClick(View view) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) view.getTag();
        int colourType = holder.getAdapterPosition();
        highlightVerse(colourType);
    }

    private void onShareClick(View view) {
        // Cleared before rebuilding so the numbers from an earlier action are not counted twice.
        selectedVerses.clear();
        String updatedText = buildSelectedText();
        String appName = getString(R.string.app_name);
        String url = getString(R.string.app_url);
        String message = getString(R.string.verse_4u, updatedText, appName, url);
        shareVerse(message);
    }

    private void onNoteClick(View view) {
        selectedVerses.clear();
        String message = buildSelectedText();
        openNoteSheet(message);
    }

    private void onCopyClick(View view) {
        selectedVerses.clear();
        String message = buildSelectedText();
        copyVerse(message);
    }

    private void onHighlightClick(View view) {
        selectedVerses.clear();
        // The bar colours the checked verses, whatever verse a dismissed popup picker was for
        highlightPosition = -1;
        // The picker is offered only to a signed-in user; otherwise the tap does nothing.
        if (currentUser != null)
            showColourPicker();
    }

    /***
     * Click listeners
     ***/

    // Get the holder and view that was clicked
    private final View.OnClickListener kjvClickListener = this::onKjvItemClick;

    // Get the holder and view that was clicked
    private final View.OnClickListener nkjvClickListener = this::onNkjvItemClick;

    // Get the holder that owns the view clicked
    private final View.OnClickListener colourClickListener = this::onColourClick;

    // Handle menu clicks
    private boolean onVerseMenuItemClick(String message, int position,
                                         String text, String title, MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.share) {
            String appName = getString(R.string.app_name);
            String url = getString(R.string.app_url);
            String msg = getString(R.string.verse_4u, message, appName, url);
            shareVerse(msg);
            return true;
        }

        if (id == R.id.copy) {
            copyVerse(message);
            return true;
        }

        if (id == R.id.note) {
            openNoteSheet(message);
            return true;
        }

        if (id == R.id.highlight) {
            if (highlightsRef != null) {
                // Show color picker to highlight a verse
                showColourPicker();
                // Set after the dialog is shown but before the user can pick a colour, so
                // highlightVerse sees the single verse. Stored 1-based to match the database keys.
                highlightPosition = position + 1;
            } else UiHelper.showToast(requireContext(), getString(R.string.need_signin));

            return true;
        }

        if (id == R.id.bookmark) {
            if (bookmarksRef != null) {
                // Store bookmarks if user is currently signed in

                // Check if it is alternate version
                int alternate = !version.equalsIgnoreCase("kjv") ? 1 : 0;
                BookmarkModel mark = new BookmarkModel(text, chapterIndex, alternate);
                // The bookmark key is the verse title, so bookmarking the same reference again
                // overwrites the earlier entry.
                bookmarksRef.child(title).setValue(mark);

                // Show feedback information for users
                UiHelper.showToast(requireContext(), getString(R.string.bookmarked));
            } else UiHelper.showToast(requireContext(), getString(R.string.need_signin));

            return true;
        }

        if (id == R.id.select) {

            if (selectedHolder != null) {
                MaterialCardView card = selectedHolder.itemView.findViewById(R.id.cardview);
                KJVModel shown = kjvModels.get(position);

                if (card.isChecked()) {
                    card.setChecked(false);
                    selectedCount -= 1;
                    //Update the verse's check status using its position
                    kjvModels.set(position, new KJVModel(text, false));
                } else {
                    card.setChecked(true);
                    selectedCount += 1;
                    //Update the verse's check status using its position
                    kjvModels.set(position, new KJVModel(text, true));
                }
                // A filtered list holds the model it was made from, so it takes the new one too
                Collections.replaceAll(kjvAdapter.verses, shown, kjvModels.get(position));

                // The action buttons stay visible while at least one verse is checked.
                // selectedCount is the only tally; clearSelection hides the buttons without
                // resetting it or unchecking the cards.
                if (selectedCount < 1) {
                    buttonGroup.setVisibility(View.GONE);
                } else {
                    buttonGroup.setVisibility(View.VISIBLE);
                }
            }

            return true;
        }

        // Return false if the event has not been consumed
        return false;
    }

    // Read a chapter of the Bible from a json file
    private String readChapterFile() {
        String json = null;
        try {
            AssetManager am = requireActivity().getAssets();
            InputStream is = am.open(version + "/" + fileName);

            // available() is taken as the full file length, and a single read() fills the buffer.
            // The stream is not closed if read throws.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            json = new String(buffer, StandardCharsets.UTF_8);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return json;
    }

    // Hide the speaker menu while speaking, show it again when silent
    private void setSpeakingState(int speaking) {
        // 0 = silent (speaker shown), 1 = speaking (stop shown); any other value changes nothing.
        // It needs onPrepareOptionsMenu to have run first so both items are set.
        switch (speaking) {
            case 0:
                speakerItem.setVisible(true);
                stopItem.setVisible(false);
                break;
            case 1:
                speakerItem.setVisible(false);
                stopItem.setVisible(true);
                break;
        }
    }

    // Open a note sheet dialog to add notes
    private void openNoteSheet(String message) {
        Bundle bundle = new Bundle();

        bundle.putString("id", null);
        bundle.putString("title", "");
        bundle.putString("description", message);
        bundle.putLong("date", System.currentTimeMillis());
        bundle.putInt("colour", 0);
        bundle.putString("location", "nt");
        bundle.putBoolean("creation", false);

        requireActivity().getSupportFragmentManager().setFragmentResult("bottomSheet", bundle);

        // Clear the selected verses
        clearSelection();
    }

    // Notify changes to the views that was selected
    private void notifyVerseChanged(int position) {
        if (kjvAdapter != null)
            kjvAdapter.notifyItemChanged(position);
        if (nkjvAdapter != null)
            nkjvAdapter.notifyItemChanged(position);
    }

    // Format any number ranges to (x-y) instead of (x,y,z)
    public static String formatVerseRanges(int[] numbers) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < numbers.length; i++) {
            sb.append(numbers[i]);
            int j = i;
            // Scans forward while each next number is exactly one greater, so j ends at the last
            // number of a consecutive run starting at i.
            while (j < numbers.length - 1 && numbers[j] + 1 == numbers[j + 1]) {
                j++;
            }

            // A run is collapsed only when it spans three or more numbers. For {1,2,3,5,6} this
            // gives "1-3,5,6": the pair 5,6 stays comma-separated because i + 1 == j there.
            if (i + 1 < j) {
                sb.append("-").append(numbers[j]);
                // Jumping i to the run's end skips the numbers already covered; the loop's i++
                // then moves past the range. Input must be sorted ascending for runs to be found.
                i = j;
            }

            sb.append(",");
        }

        // Drops the trailing comma appended after the last entry. An empty array leaves the
        // builder at length zero, so setLength(-1) throws StringIndexOutOfBoundsException; callers
        // must pass at least one number.
        sb.setLength(sb.length() - 1);
        return sb.toString();
    }

    // Make a string of the entire chapter by appending all verses then pronounce them
    private void speakChapter() {

        Bundle params = new Bundle();
        // Set utterance ID
        params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");

        // Pick the verses of the current version
        List<String> chapter = new ArrayList<>();
        // A version that is neither "kjv" nor "nkjv" leaves an empty list, so nothing is spoken,
        // even though onResume loads KJV in that case.
        switch (version) {
            case "kjv":
                chapter = kjvTexts;
                break;
            case "nkjv":
                chapter = nkjvTexts;
                break;
        }

        // Join the verses into one string
        String text = TextUtils.join(", ", chapter);
        // Speak the text out loud
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, params, "chapter");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);

        // Hide the banner
        AdView banner = rootView.findViewById(R.id.adView);
        banner.setVisibility(View.GONE);

        buttonGroup = rootView.findViewById(R.id.button_group);
        recyclerView = rootView.findViewById(R.id.recycler);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Set item decoration and add spaces
        int space = getResources().getDimensionPixelSize(R.dimen.one);
        recyclerView.addItemDecoration(new EdgeSpacingDecoration(space));
        // Scroll to the target position
        if (hasScrollTarget)
            recyclerView.scrollToPosition(scrollTarget);

        ImageButton shareImage = rootView.findViewById(R.id.share);
        ImageButton copyImage = rootView.findViewById(R.id.copy);
        ImageButton noteImage = rootView.findViewById(R.id.note);
        ImageButton highlightImage = rootView.findViewById(R.id.highlight);

        shareImage.setOnClickListener(this::onShareClick);
        noteImage.setOnClickListener(this::onNoteClick);
        copyImage.setOnClickListener(this::onCopyClick);
        highlightImage.setOnClickListener(this::onHighlightClick);

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Stop and release the speech engine
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    // Setup query search to filter content
    public void setupSearch(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String query) {

                if (kjvAdapter != null)
                    kjvAdapter.getFilter().filter(query);
                else if (nkjvAdapter != null)
                    nkjvAdapter.getFilter().filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.share) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_chapter, bookName, getString(R.string.app_url)));
            startActivity(Intent.createChooser(share, getString(R.string.app_name)));
        } else if (id == R.id.stop) {
            if (textToSpeech != null) {
                textToSpeech.stop();
                setSpeakingState(0);
            }
        } else if (id == R.id.speaker) {
            speakChapter();
            setSpeakingState(1);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.animate();
        setupSearch(searchView);
        speakerItem = menu.findItem(R.id.speaker);
        stopItem = menu.findItem(R.id.stop);
        speakerItem.setVisible(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        switch (version) {
            case "nkjv":
                loadNkjvChapter();
                break;
            case "kjv":
            default:
                loadKjvChapter();
                break;
        }

        // Refresh the book name
        bookName = BibleChapter.getLocationTitle();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clear the selected verses
        clearSelection();
    }

    // Set the speech language and rate once the engine is ready
    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {

            // Check if the language is available
            int result = textToSpeech.setLanguage(Locale.US);
            // The rate is set even when the language check below fails.
            textToSpeech.setSpeechRate(0.75f);

            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(getContext(), R.string.unsupported_lang, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        Bundle args = getArguments();
        if (args != null) {
            // The fragment argument holds the chapter index
            chapterIndex = args.getInt("object");
        }

        version = BibleChapter.getTranslation();
        fileName = BibleChapter.getBook();
        bookName = BibleChapter.getLocationTitle();
        hasScrollTarget = BibleChapter.isFromBookmark();

        if (hasScrollTarget) {
            // When opened from a bookmark, the stored chapter replaces the index from the
            // arguments.
            chapterIndex = BibleChapter.getChapterIndex();
            // The location's verse number is 1-based, the list's positions 0-based
            scrollTarget = BibleChapter.getVerseFromLocation() - 1;
        }

        // Initialise the text to speech engine
        textToSpeech = new TextToSpeech(getContext(), this);

        // Initialise firebase instance
        FirebaseDatabase mDatabase = FirebaseDatabase.getInstance();

        selectedVerses = new ArrayList<>();

        // Colour keys to assign each colour picked
        int colourArray = UiHelper.isDarkMode(requireContext()) ? R.array.colourOnDark : R.array.colourOnLight;
        colourNames = Arrays.asList(getResources().getStringArray(colourArray));
        List<String> books = Arrays.asList(getResources().getStringArray(R.array.bible_books));

        // Get the book number from the array based on fileName
        bookNumber = books.indexOf(fileName.replace(".json", "")) + 1;
        // Must come after the bookmark override above so the chapter number matches chapterIndex.
        chapterNumber = chapterIndex + 1;

        // Check if current user is signed in
        FirebaseAuth auth = FirebaseAuth.getInstance();
        currentUser = auth.getCurrentUser();
        if (currentUser != null) {
            String signedInUid = currentUser.getUid();

            // References to the user's highlights and bookmarks
            highlightsRef = mDatabase.getReference("hl")
                    .child(signedInUid).child(String.valueOf(bookNumber)).child(String.valueOf(chapterNumber));
            bookmarksRef = mDatabase.getReference("bk").child(signedInUid);
        }
    }
}
