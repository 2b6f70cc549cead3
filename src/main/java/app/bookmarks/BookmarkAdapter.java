package app.bookmarks;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import databinding.BookmarkItemBinding;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseError;
import app.ui.UiHelper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.prisavia.biblequiz.R;
import com.prisavia.biblequiz.bookmarks.BookmarkModel;
import com.prisavia.biblequiz.chapters.BibleChapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Mirrors the children of one database location. allBookmarks and bookmarkKeys are parallel lists:
 * the key at position i belongs to the bookmark at i, so every add or remove must touch both at
 * the same index.
 */
public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkViewHolder> {

    private final List<BookmarkModel> allBookmarks;
    private List<BookmarkModel> bookmarks = new ArrayList<>();
    private final List<String> bookmarkKeys = new ArrayList<>();

    private final DatabaseReference database;
    private final Context context;

    private final ChildEventListener listener;

    public BookmarkAdapter(DatabaseReference database, Context context) {
        this.database = database;
        this.context = context;

        // Both fields start as the same list object, until a filter reassigns bookmarks.
        allBookmarks = bookmarks;

        // Set up Firebase event listener
        listener = new ChildEventListener() {

            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, String previousChildName) {
                BookmarkModel bookmark = dataSnapshot.getValue(BookmarkModel.class);
                // The key and the model are appended together to keep the lists aligned. New
                // children always go at the end, because previousChildName is not used. A filtered
                // list shows only what matched its query, so it does not take the new one.
                bookmarkKeys.add(dataSnapshot.getKey());
                allBookmarks.add(bookmark);
                if (bookmarks == allBookmarks) notifyItemInserted(bookmarks.size() - 1);
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, String previousChildName) {
                BookmarkModel bookmark = dataSnapshot.getValue(BookmarkModel.class);
                String key = dataSnapshot.getKey();

                // Children are matched by key; a change for a key not in the list is ignored.
                int index = bookmarkKeys.indexOf(key);
                if (index > -1) {
                    // The keys follow the whole list, which the shown list may be filtered from
                    int shown = bookmarks.indexOf(allBookmarks.get(index));
                    allBookmarks.set(index, bookmark);
                    if (shown > -1) {
                        bookmarks.set(shown, bookmark);
                        notifyItemChanged(shown);
                    }
                }
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
                String key = dataSnapshot.getKey();

                int index = bookmarkKeys.indexOf(key);
                if (index > -1) {
                    // Both lists drop the same index so alignment holds; the shown list, which may
                    // be filtered from the whole one, drops the same bookmark.
                    int shown = bookmarks.indexOf(allBookmarks.get(index));
                    bookmarkKeys.remove(index);
                    bookmarks.remove(allBookmarks.remove(index));
                    if (shown > -1) notifyItemRemoved(shown);
                }
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, String previousChildName) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        };

        // Registration delivers existing children through onChildAdded, then later changes.
        // detachListener undoes it.
        database.addChildEventListener(listener);
    }

    @NonNull
    @Override
    public BookmarkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        BookmarkItemBinding binding = BookmarkItemBinding.inflate(layoutInflater, parent, false);
        // The holder keeps the whole lists, which the keys follow. The casts hold because every
        // list assigned here is an ArrayList.
        return new BookmarkViewHolder(binding, context, (ArrayList<BookmarkModel>) allBookmarks,
                (ArrayList<String>) bookmarkKeys);
    }

    @Override
    public void onBindViewHolder(@NonNull BookmarkViewHolder holder, int position) {
        final BookmarkModel bookmarkModel = bookmarks.get(position);
        // The key doubles as the displayed location and as the child path used for delete. The
        // keys follow the whole list, which the shown list may be filtered from.
        final String bookmarkLocation = bookmarkKeys.get(allBookmarks.indexOf(bookmarkModel));

        final String quotesString = bookmarkModel.getV(); // quotes
        // An getS() value of 0 shows KJV; any other value shows NKJV.
        final String moduleString = bookmarkModel.getS() == 0 ? "KJV" : "NKJV";

        String verses = context.getString(R.string.quotes, quotesString);
        holder.binding.quotes.setText(verses); // quotes

        verses = context.getString(R.string.exact_location, moduleString, bookmarkLocation);
        holder.binding.location.setText(verses); // location

        holder.binding.menu.setOnClickListener(view -> onOverflowClick(quotesString, bookmarkLocation, view));
    }

    private void onOverflowClick(String verse, String location, View view) {
        UiHelper.playSound(context);
        showPopupMenu(view, verse, location);
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    public void detachListener() {
        if (listener != null) database.removeEventListener(listener);
    }

    public Filter getFilter() {
        // The worker thread filters a copy taken here, as the listener changes the list on this one
        final List<BookmarkModel> copy = new ArrayList<>(allBookmarks);
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty query restores the full list. Otherwise an entry is kept when its
                // getV() text contains the query, ignoring case. Entries with empty getV() text are
                // never kept. The shown list is swapped only in publishResults.
                String charString = charSequence.toString();
                List<BookmarkModel> filteredBookmarks;
                if (charString.isEmpty()) {
                    filteredBookmarks = allBookmarks;
                } else {
                    List<BookmarkModel> filteredList = new ArrayList<>();
                    for (BookmarkModel bookmark : copy) {
                        if (!bookmark.getV().isEmpty()) {
                            if (bookmark.getV().toLowerCase().contains(charString.toLowerCase()))
                                filteredList.add(bookmark);
                        }
                    }
                    filteredBookmarks = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredBookmarks;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Android runs publishResults on the UI thread, so the list swap and the refresh
                // happen there.
                bookmarks = (ArrayList<BookmarkModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    private void showPopupMenu(View view, String verse, String location) {
        final PopupMenu menu = new PopupMenu(context, view);
        final MenuInflater menuInflater = menu.getMenuInflater();
        menu.setOnMenuItemClickListener(item -> onMenuItemSelected(location, verse, item));
        menuInflater.inflate(R.menu.menu_notes, menu.getMenu());
        menu.show();
    }

    private boolean onMenuItemSelected(String location, String verse, MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.delete) {
            // Only the database child is removed here. The row disappears when onChildRemoved
            // fires.
            database.child(location).removeValue();
            return true;
        } else if (itemId == R.id.share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_notes,
                    verse, location, context.getString(R.string.app_url)));
            context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.app_name)));
            return true;
        }

        // Returning false leaves unhandled items to other handlers.
        return false;
    }

    class BookmarkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final Context context;
        BookmarkItemBinding binding;
        final ArrayList<BookmarkModel> bookmarks;
        final ArrayList<String> keys;

        BookmarkViewHolder(BookmarkItemBinding binding, Context context,
                           ArrayList<BookmarkModel> bookmarks, ArrayList<String> keys) {
            super(binding.getRoot());
            this.binding = binding;
            this.bookmarks = bookmarks;
            this.keys = keys;
            this.context = context;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A row being removed has no position
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Get the position in the whole list, which the shown list may be filtered from
            int position = bookmarks.indexOf(BookmarkAdapter.this.bookmarks.get(getAdapterPosition()));

            // Get bookmark and location from array lists
            BookmarkModel bookmark = bookmarks.get(position);
            String location = keys.get(position);

            int chapter = bookmark.getC();
            String module = bookmark.getS() == 0 ? "kjv" : "nkjv";
            // The book is the text before the last space of the key. For example, "1 John 3:16"
            // gives "1 John", which opens "1 John.json".
            String book = location.substring(0, location.lastIndexOf(" "));

            Intent intent = new Intent(context, BibleChapter.class);
            intent.putExtra("translation", module);
            intent.putExtra("book", book + ".json");
            intent.putExtra("name", book);
            intent.putExtra("chapter", chapter);
            intent.putExtra("chapterNumber", 1);
            intent.putExtra("bookmark", true);
            intent.putExtra("location", location);
            context.startActivity(intent);
        }
    }
}
