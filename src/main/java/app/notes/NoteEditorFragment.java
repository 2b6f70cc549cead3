/*
 * A bottom sheet for writing notes or devotionals. It creates or edits a note, and it creates,
 * edits or displays a devotional, depending on the "location" argument ("nt" for notes, anything
 * else for devotionals). onCreate runs first: it reads the arguments, loads the colour palette,
 * sets the span flags and picks the Firebase node. It also assigns a push key when no id was
 * passed. onViewCreated then shows either the editable fields or a read-only devotional view, and
 * wires up the save, format, colour and action listeners. Saving converts the styled description
 * to HTML, writes a model under itemId, and closes the sheet.
 */
package app.notes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.prisavia.biblequiz.R;
import com.prisavia.biblequiz.devotional.DevotionalModel;
import com.prisavia.biblequiz.notes.NotesModel;

import java.util.Arrays;
import java.util.List;

import app.databinding.EditorFragmentBinding;

import app.ui.UiHelper;
import app.ui.SpacingDecoration;

import app.widgets.ColourAdapter;
import app.widgets.LinkClickMovementMethod;

import com.google.android.gms.ads.AdRequest;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class NoteEditorFragment extends BottomSheetDialogFragment {

    private String photo;
    private AlertDialog colourDialog;
    private List<String> colours;
    /**
     * colourIndex is a position in colours, where 0 means the theme default rather than
     * colours[0]. spanFlags is filled in onCreate before any span is applied.
     */
    private int colourIndex = 0, spanFlags;
    /**
     * Points at nt/<uid> for notes or at the shared dv node for devotionals; it is set once in
     * onCreate.
     */
    private com.google.firebase.database.DatabaseReference databaseReference;
    private FirebaseUser currentUser;
    /**
     * Overwritten by the "creation" argument. It decides between the add screens and the edit or
     * view screens, and whether a devotional save also sends a report.
     */
    private boolean isNewItem = true;
    private String location, itemId, userId;

    private EditorFragmentBinding binding;
    private String title, description,userName;
    /**
     * Taken from the arguments, or the current time if absent. It is written unchanged with notes
     * and is also the base for the relative "posted" text.
     */
    private long date;
    private String userEmail;

    /**
     * Acts only when a button becomes checked. It maps each toggle to a span code for applySpan: 0
     * bold, 1 strikethrough, 2 underline, 3 italic, 4 background, 5 foreground. The "normal"
     * toggle strips styles instead. The text length is passed only so applySpan can clamp the
     * caret.
     */
    private void applyFormatting(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {

        if (isChecked) {

            if (checkedId == R.id.bold)
                applySpan(binding.description.getSelectionStart(), binding.description.length(), 0);

            else if (checkedId == R.id.normal) clearSpans(binding.description.getSelectionStart());

            else if (checkedId == R.id.italic)
                applySpan(binding.description.getSelectionStart(), binding.description.length(), 3);

            else if (checkedId == R.id.strikethrough)
                applySpan(binding.description.getSelectionStart(), binding.description.length(), 1);

            else if (checkedId == R.id.underline)
                applySpan(binding.description.getSelectionStart(), binding.description.length(), 2);

            else if (checkedId == R.id.background)
                applySpan(binding.description.getSelectionStart(), binding.description.length(), 4);

            else if (checkedId == R.id.foreground)
                applySpan(binding.description.getSelectionStart(), binding.description.length(), 5);
        }
    }

    private void onColourIconClick(View v) {

        UiHelper.playSound(requireContext());
        showColourPicker();
    }

    /**
     * For the devotional's author, this loads the stored title and HTML description into the
     * inputs and switches to edit mode. Any other signed-in user gets the flag dialog for this
     * item under "dv". Signed-out users only see a sign-in prompt.
     */
    private void onActionClick(View v) {

        UiHelper.playSound(requireContext());
        //if report is clicked but signed in user is the owner
        if (currentUser != null && userEmail.equals(currentUser.getEmail())) {

            binding.title.setText(title);
            binding.description.setText(Html.fromHtml(description));
            setEditMode(1);
            //else signed in user is not owner so report the devotion
        } else if (currentUser != null)
            UiHelper.showFlagDialog(requireContext(), itemId, "dv", currentUser.getEmail());
        else UiHelper.showToast(requireContext(), getString(R.string.signin_prompt));
    }

    public static NoteEditorFragment newInstance() {
        return new NoteEditorFragment();
    }

    /**
     * Removes the five span types that getSpans finds overlapping start to the selection end. A
     * span that only partly overlaps the selection is removed whole, not trimmed.
     */
    private void clearSpans(int start) {

        int end = binding.description.getSelectionEnd();
        Spannable spannableText = binding.description.getText();

        StyleSpan[] styleSpans = spannableText.getSpans(start, end, StyleSpan.class);
        for (StyleSpan found : styleSpans) {
            spannableText.removeSpan(found);
        }

        UnderlineSpan[] underlineSpans = spannableText.getSpans(start, end, UnderlineSpan.class);
        for (UnderlineSpan found : underlineSpans) {
            spannableText.removeSpan(found);
        }

        StrikethroughSpan[] strikethroughSpans = spannableText.getSpans(start, end, StrikethroughSpan.class);
        for (StrikethroughSpan found : strikethroughSpans) {
            spannableText.removeSpan(found);
        }

        BackgroundColorSpan[] backgroundSpans = spannableText.getSpans(start, end, BackgroundColorSpan.class);
        for (BackgroundColorSpan found : backgroundSpans) {
            spannableText.removeSpan(found);
        }
        ForegroundColorSpan[] foregroundSpans = spannableText.getSpans(start, end, ForegroundColorSpan.class);
        for (ForegroundColorSpan found : foregroundSpans) {
            spannableText.removeSpan(found);
        }
        // Unchecks every toggle. applyFormatting ignores uncheck events, so a style button must be
        // unchecked before pressing it again can reapply it.
        binding.editing.clearChecked();
    }

    private void setColour(int index) {

        // Index 0 uses white in dark mode and a dark grey otherwise. Any other index reads the
        // palette, so index 3 tints the icon with colours.get(3).
        String colour = index != 0 ? colours.get(index) : (UiHelper.isDarkMode(requireContext())) ? "#FFFFFF" : "#3e4854";
        binding.descriptionContainer.getEndIconDrawable().setTint(Color.parseColor(colour));
        colourIndex = index;
        // The dialog exists only once the picker has been opened. onViewCreated also calls this
        // method for stored notes, so the null check matters there.
        if (colourDialog != null) colourDialog.dismiss();
    }

    /**
     * Expects a signed-in user, because the author's photo, name and email are read straight from
     * currentUser. The country comes from the network country code, and date here is the save
     * time, not the date argument.
     */
    private void saveDevotion() {

        String titleField = binding.title.getText().toString();
        String descField = Html.toHtml(binding.description.getText());
        //save details to fb db
        FirebaseUser user = currentUser;
        Uri userPhoto = user.getPhotoUrl();
        String name = user.getDisplayName();
        String email = user.getEmail();
        long date = System.currentTimeMillis();
        TelephonyManager tm = (TelephonyManager) requireActivity().getSystemService(Context.TELEPHONY_SERVICE);
        String country = tm.getNetworkCountryIso();
        //create model object
        DevotionalModel devotionalModel = new DevotionalModel(itemId, titleField, descField, String.valueOf(userPhoto), name, country, email, date);
        //update db
        databaseReference.child(itemId).setValue(devotionalModel);
        // The report snippet is built from the saved HTML turned back into text and cut to at most
        // 100 characters. A 40-character message is used whole; a 250-character one gives its
        // first 100.
        Spanned plainText = Html.fromHtml(descField);
        int snippetLength = Math.min(plainText.length(), 100);
        String snippet = getString(R.string.devotional_snippet, String.valueOf(plainText.subSequence(0, snippetLength)));
        //only for new devotions
        if (isNewItem) UiHelper.saveFmsReport(itemId, titleField, snippet, "", "0");
        //notify user of saved devotion
        UiHelper.showNetworkToast(requireContext());
        // setValue only starts the write, so the toast and the dismiss do not wait for the
        // database to confirm.
        dismiss();
    }

    /**
     * The title is trimmed before saving, but the description is not. The note keeps its original
     * date and stores the chosen colourIndex. Reusing itemId means an edit overwrites the existing
     * entry.
     */
    private void saveNote() {

        String noteTitle = binding.title.getText().toString().trim();
        String noteDesc = Html.toHtml(binding.description.getText());
        NotesModel notesModel = new NotesModel(itemId, noteTitle, noteDesc, date, colourIndex);
        databaseReference.child(itemId).setValue(notesModel);
        UiHelper.showNetworkToast(requireContext());
        dismiss();
    }

    /**
     * Builds a five-column colour grid in a dialog kept in colourDialog. A tap on a colour goes
     * through colourClickListener to onColourSelected and then setColour, which tints the icon and
     * dismisses this dialog.
     */
    private void showColourPicker() {

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme);
        View layoutView = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_color_picker, null);
        //get dialog views
        RecyclerView rv = layoutView.findViewById(R.id.colours);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        rv.setHasFixedSize(true); //improve performance
        rv.setLayoutManager(layoutManager);
        rv.setNestedScrollingEnabled(false);
        rv.setItemAnimator(new DefaultItemAnimator());
        //add spacing to recycler
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.three);
        SpacingDecoration spacingDecoration = new SpacingDecoration(spacingInPixels);
        rv.addItemDecoration(spacingDecoration);
        ColourAdapter colourAdapter = new ColourAdapter(requireContext(), colours);
        rv.setAdapter(colourAdapter);
        colourAdapter.setOnItemClickListener(colourClickListener);
        builder.setView(layoutView);
        colourDialog = builder.create();
        colourDialog.show();
    }

    /**
     * The new span covers start up to the current selection end. With EXCLUSIVE_INCLUSIVE flags,
     * text typed right at its end takes on the style. Background and foreground colours come from
     * the theme colour.
     */
    private void applySpan(int start, int textLength, int span) {

        int selectionEnd = binding.description.getSelectionEnd();
        Spannable spannableText = binding.description.getText();
        CharacterStyle cs;
        switch (span) {
            case 0:
                cs = new StyleSpan(Typeface.BOLD);
                spannableText.setSpan(cs, start, selectionEnd, spanFlags);
                break;
            case 1:
                cs = new StrikethroughSpan();
                spannableText.setSpan(cs, start, selectionEnd, spanFlags);
                break;
            case 2:
                cs = new UnderlineSpan();
                spannableText.setSpan(cs, start, selectionEnd, spanFlags);
                break;
            case 3:
                cs = new StyleSpan(Typeface.ITALIC);
                spannableText.setSpan(cs, start, selectionEnd, spanFlags);
                break;
            case 4:
                cs = new BackgroundColorSpan(UiHelper.getThemeColor(requireContext()));
                spannableText.setSpan(cs, start, selectionEnd, spanFlags);
                break;
            case 5:
                cs = new ForegroundColorSpan(UiHelper.getThemeColor(requireContext()));
                spannableText.setSpan(cs, start, selectionEnd, spanFlags);
                break;
        }
        // Moves the caret after styling. With text length 10, a selection of 2 to 5 puts the caret
        // at 6. A selection of 2 to 10, or a plain caret at 4, sends it to 10, the end of the
        // text.
        binding.description.setSelection(selectionEnd > start && selectionEnd
                < textLength ? selectionEnd + 1 : textLength);
    }

    /**
     * Mode 1 shows the title and description inputs, the save button and the format bar, and hides
     * the read-only devotional views. Any other value does the reverse.
     */
    private void setEditMode(int mode) {

        if (mode == 1) {

            binding.top.setVisibility(View.VISIBLE);
            binding.titleContainer.setVisibility(View.VISIBLE);
            binding.descriptionContainer.setVisibility(View.VISIBLE);
            binding.save.setVisibility(View.VISIBLE);
            binding.editing.setVisibility(View.VISIBLE);
            binding.bottom.setVisibility(View.GONE);
            binding.devotionTitle.setVisibility(View.GONE);
            binding.message.setVisibility(View.GONE);
        } else {

            binding.top.setVisibility(View.GONE);
            binding.titleContainer.setVisibility(View.GONE);
            binding.descriptionContainer.setVisibility(View.GONE);
            binding.save.setVisibility(View.GONE);
            binding.editing.setVisibility(View.GONE);
            binding.bottom.setVisibility(View.VISIBLE);
            binding.devotionTitle.setVisibility(View.VISIBLE);
            binding.message.setVisibility(View.VISIBLE);
        }
    }

    private void onColourSelected(View v) {

        // Relies on ColourAdapter storing each item's ViewHolder as its view tag. The adapter
        // position is then used directly as the palette index.
        RecyclerView.ViewHolder colourViewHolder = (RecyclerView.ViewHolder) v.getTag();
        int index = colourViewHolder.getAdapterPosition();
        setColour(index);
    }

    /**
     * Saving needs both fields filled. If either is empty, both fields show the error. The click
     * sound plays whether or not anything is saved.
     */
    private void onSaveClick(View v) {

        boolean isFilled = UiHelper.allFilled(new EditText[]{binding.title, binding.description});

        if (isFilled) {

            if (location.equals("nt")) saveNote(); //save note to fb db
            else saveDevotion(); //save devotion to fb db

        } else {
            //texts are empty so warn
            binding.title.setError(getString(R.string.error));
            binding.description.setError(getString(R.string.error));
        }
        UiHelper.playSound(requireContext());
    }

    /**
     * Created with the fragment, so it already exists when showColourPicker attaches it to a new
     * adapter.
     */
    private final View.OnClickListener colourClickListener = this::onColourSelected;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        binding = EditorFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared when the view is destroyed. Code that uses binding is only valid between
        // onCreateView and onDestroyView.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // There are three set-ups. An existing note opens in edit mode with its colour. An
        // existing devotional opens read-only, with author, relative date, an ad, and an edit or
        // flag icon. A new item opens in edit mode, and devotionals hide the colour icon.
        if (!isNewItem) {
            if (location.equals("nt")) {
                binding.top.setText(getString(R.string.edit_note));
                setColour(colourIndex);
                binding.title.setText(title);
                binding.description.setText(Html.fromHtml(description));
                setEditMode(1);
            } else {
                binding.top.setText(getString(R.string.edit_devotion));
                binding.descriptionContainer.setEndIconVisible(false);
                binding.devotionTitle.setText(title);
                binding.message.setText(Html.fromHtml(description));
                binding.name.setText(userName);
                binding.image.loadProfile(userName, photo);
                long now = System.currentTimeMillis();
                // Formats the stored date relative to now, such as a few minutes or days ago.
                String created = String.valueOf(DateUtils.getRelativeTimeSpanString(date, now, 0));
                binding.date.setText(created);

                AdRequest adRequest = new AdRequest.Builder().build();
                binding.adView.adView.loadAd(adRequest);
                FirebaseUser user = currentUser;
                //determine action button image according to who is signed in
                if (user != null && userEmail.equals(user.getEmail())) {
                    binding.action.setImageResource(R.drawable.ic_edit);
                } else {
                    binding.action.setImageResource(R.drawable.ic_flag);
                }
                setEditMode(2);
            }
        } else {
            setEditMode(1);
            if (location.equals("nt")) binding.top.setText(getString(R.string.add_note));
            else {
                binding.top.setText(getString(R.string.add_devotion));
                binding.descriptionContainer.setEndIconVisible(false);
            }
        }
        //make links clickable

        binding.description.setMovementMethod(LinkClickMovementMethod.getInstance());
        // Only afterTextChanged does work; the other two callbacks are empty.
        binding.description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable noteContent) {
                // Scans the whole text again after every edit and adds link spans. The
                // LinkClickMovementMethod set above makes these links tappable.
                Linkify.addLinks(noteContent, Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS | Linkify.ALL);
            }
        });
        // Listeners are attached after the mode is chosen. The mode only changes visibility, so
        // the hidden buttons stay wired.
        binding.save.setOnClickListener(this::onSaveClick);
        binding.editing.addOnButtonCheckedListener(this::applyFormatting);
        binding.descriptionContainer.setEndIconOnClickListener(this::onColourIconClick);
        binding.action.setOnClickListener(this::onActionClick);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Inclusive at the end, so a style keeps growing as the user types right after it.
        spanFlags = Spannable.SPAN_EXCLUSIVE_INCLUSIVE;
        // Picks the palette that matches the current light or dark theme. setColour also checks
        // dark mode for index 0.
        int paletteId = UiHelper.isDarkMode(requireContext()) ? R.array.colourOnDark : R.array.colourOnLight;
        colours = Arrays.asList(getResources().getStringArray(paletteId));

        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        //get args sent in bundle
        if (getArguments() != null) {
            // With no "creation" key, the sheet treats the item as new.
            isNewItem = getArguments().getBoolean("creation", true);
            location = getArguments().getString("location");
            itemId = getArguments().getString("id");
            title = getArguments().getString("title");
            description = getArguments().getString("description");
            date = getArguments().getLong("date", System.currentTimeMillis());
            getArguments().getString("country", "");
            //for notes
            colourIndex = getArguments().getInt("colour");
            //for devotions
            photo = getArguments().getString("photo");
            userEmail = getArguments().getString("email");
            userName = getArguments().getString("name");
        } else {
            // With no arguments, the sheet is closed immediately.
            dismiss();
        }
        //get db place for retrieving data
        FirebaseUser user = currentUser;
        // userId stays null when nobody is signed in. It is used only for the notes path.
        if (user != null) userId = user.getUid();
        // Notes are stored per user under nt/<uid>, while all devotionals share the dv node. This
        // depends on location having been read from the arguments.
        databaseReference = location.equals("nt") ? com.google.firebase.database.FirebaseDatabase.getInstance().getReference("nt")
                .child(userId) : com.google.firebase.database.FirebaseDatabase.getInstance().getReference("dv");
        // New items get a push key created on the device, so repeated saves from the same sheet
        // write to the same child.
        if (itemId == null)
            itemId = databaseReference.push().getKey();
    }
}
