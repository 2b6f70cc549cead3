package notes;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Html;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.prisavia.biblequiz.R;
import com.prisavia.biblequiz.notes.NotesModel;

import java.util.ArrayList;
import java.util.List;

import app.databinding.NoteItemBinding;

import app.ui.UiHelper;

/**
 * RecyclerView adapter for all notes
 */

public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NoteViewHolder> {

    private final Context context;
    private final DatabaseReference database;

    private final ChildEventListener childListener;

    /**
     * Keys in the same order as allNotes, so both lists must change together.
     */
    private final List<String> noteIds = new ArrayList<>();
    private final List<NotesModel> allNotes;
    private List<NotesModel> displayedNotes = new ArrayList<>(); // List for display/filtering

    private View.OnClickListener itemClickListener;

    public NotesAdapter(DatabaseReference database, Context context) {
        this.context = context;
        this.database = database;
        // Both fields start as the same list, until a non-empty filter replaces displayedNotes.
        this.allNotes = displayedNotes;

        childListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
                NotesModel n = dataSnapshot.getValue(NotesModel.class);
                String id = dataSnapshot.getKey();
                noteIds.add(id);
                allNotes.add(n);
                // The note was appended, so its position is the last index. A filtered list shows
                // only what matched its query, so it does not take the new one.
                if (displayedNotes == allNotes) notifyItemInserted(displayedNotes.size() -1);
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {

            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
                NotesModel n = dataSnapshot.getValue(NotesModel.class);
                // Keys never seen by onChildAdded give -1, and the change is dropped.
                final int index = noteIds.indexOf(dataSnapshot.getKey());
                if (index > -1) {
                    // The ids follow the whole list, which the shown list may be filtered from
                    int shown = displayedNotes.indexOf(allNotes.get(index));
                    allNotes.set(index, n);
                    if (shown > -1) {
                        displayedNotes.set(shown, n);
                        notifyItemChanged(shown);
                    }
                }
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                String id = dataSnapshot.getKey();
                int index = noteIds.indexOf(id);
                if (index > -1) {
                    // Remove from both lists before notifying so the positions still line up; the
                    // shown list, which may be filtered from the whole one, drops the same note.
                    int shown = displayedNotes.indexOf(allNotes.get(index));
                    noteIds.remove(index);
                    displayedNotes.remove(allNotes.remove(index));
                    if (shown > -1) notifyItemRemoved(shown);
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };

        // Firebase reports existing children through onChildAdded first, which fills the list.
        // Call removeChildListener when done so updates stop arriving.
        database.addChildEventListener(childListener);
    }

    /**
     * @param id of clicked note
     * @param v  is the view clicked on
     */
    private void onNoteClick(String id, String title , String body, View v) {
        showPopupMenu(v, id, title, body);
    }

    /**
     * @param noteId of the note to manipulate
     * @param item   is the clicked menu item
     * @return true if this determines the menu action
     */
    private boolean handleMenuItem(String noteId, String title, String body, MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.delete) {
            // Only the database entry is removed here. The row disappears when onChildRemoved
            // reports it.
            database.child(noteId).removeValue();
            return true;
        } else if (id == R.id.share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_notes, title, body, context.getString(R.string.app_url)));
            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.app_name)));
            return true;
        }
        // Other menu items are not consumed.
        return false;
    }

    /**
     * Show the popup menu with options to delete or share the selected note
     *
     * @param anchor view to anchor popup menu to
     * @param noteId ID of note to manipulate
     */
    private void showPopupMenu(View anchor, String noteId, String title, String body) {
        PopupMenu popupMenu = new PopupMenu(context, anchor);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        popupMenu.setOnMenuItemClickListener(item -> handleMenuItem(noteId, title, body, item));
        menuInflater.inflate(R.menu.menu_options, popupMenu.getMenu());
        popupMenu.show();

        UiHelper.playSound(context);
    }

    public void removeChildListener() {
        if (childListener != null )
        database.removeEventListener(childListener);
    }

    public Filter getFilter() {
        // The worker thread filters a copy taken here, as the listener changes the list on this one
        final List<NotesModel> copy = new ArrayList<>(allNotes);
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // An empty query restores the full list. The shown list is swapped only in
                // publishResults.
                List<NotesModel> filteredNotes;
                if (charString.isEmpty()) {
                    filteredNotes = allNotes;
                } else {
                    List<NotesModel> list = new ArrayList<>();
                    for (NotesModel n : copy) {
                        // This is a case-insensitive substring match on the title, so "gen"
                        // matches "Genesis notes". Notes with empty titles never match.
                        if (!n.getT().isEmpty() && n.getT().toLowerCase().contains(charString.toLowerCase())) {
                            list.add(n);
                        }
                    }

                    filteredNotes = list;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredNotes;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Both filtering branches produce ArrayList instances, so the cast holds.
                displayedNotes = (ArrayList<NotesModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * @return current displayed notes
     */
    public List<NotesModel> getNotes() {
        return displayedNotes;
    }

    @Override
    public void onBindViewHolder(NoteViewHolder holder, int position) {
        NotesModel model = displayedNotes.get(position);
        String key = model.getId();
        String title = model.getT();
        long date = model.getDt();
        String body = model.getH();
        int noteColour = model.getC();
        
        // The body is stored as HTML markup and rendered with its formatting.
        holder.binding.noteBody.setText(Html.fromHtml(body));
        holder.binding.noteTitle.setText(title);

        // A minimum resolution of 0 allows spans as fine as seconds, such as "30 seconds ago".
        CharSequence timeAgo = DateUtils.getRelativeTimeSpanString(date, System.currentTimeMillis(), 0L);
        holder.binding.noteDate.setText(String.valueOf(timeAgo));

        holder.binding.noteOptions.setOnClickListener(view -> onNoteClick(key, title, body, view));
        int colourCode =  UiHelper.isDarkMode(context) ? R.array.colourOnDark : R.array.colourOnLight;
        final String[] colors = context.getResources().getStringArray(colourCode);
        // Colour 0 means the theme default. Other values index the dark or light array, so they
        // must stay below its length and name colours that Color.parseColor accepts.
        if (noteColour != 0) holder.binding.noteCard.setCardBackgroundColor(Color.parseColor(colors[noteColour]));
        else {
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = context.getTheme();
            // Passing true follows attribute references, so data holds the final colour.
            theme.resolveAttribute(R.attr.close_match, typedValue, true);
            holder.binding.noteCard.setCardBackgroundColor(typedValue.data);
        }
    }

    @NonNull
    @Override
    public NoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NoteItemBinding binding = NoteItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new NoteViewHolder(binding);
    }

    /**
     * Holders that already exist keep the listener they were built with.
     */
    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return displayedNotes.size();
    }

    class NoteViewHolder extends RecyclerView.ViewHolder {

        NoteItemBinding binding;

        NoteViewHolder(NoteItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The tag lets the shared click listener get the holder back from the clicked view.
            itemView.setTag(this);
            // The listener is read when the holder is created, so setItemClickListener must run
            // before rows are built.
            itemView.setOnClickListener(itemClickListener);
        }
    }
}
