/*
 * Shows one chapter's verses as cards, and subclasses say how to read each model's text and verse
 * number. The constructor fixes the colour list for light or dark mode. When a user is signed in,
 * it also listens for that user's saved highlights for the chapter, and each change refills the
 * highlight map and redraws every card. getFilter swaps the shown list between the whole chapter
 * and the matching verses. Highlights stay keyed by verse number, not by position, so a card keeps
 * its colour after filtering. The listener is removed when the adapter is detached from its
 * RecyclerView.
 */
package app.bible.verses;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.prisavia.biblequiz.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.VerseCardBinding;
import app.ui.UiHelper;

/**
 * Adapter for the verses of one chapter, whatever the version's model M. Each card shows the verse
 * number and text and takes the colour the signed-in user saved for that verse under
 * hl/uid/book/chapter/verse.
 */
public abstract class VerseAdapter<M> extends RecyclerView.Adapter<VerseAdapter<M>.VerseViewHolder> {

    private final Context context;
    /**
     * The caller's list, which is never replaced. Each filter pass searches this list.
     */
    protected final List<M> allVerses;
    /**
     * The list now shown. It starts as the same list as allVerses, and each filter result replaces
     * it.
     */
    protected List<M> verses;
    /**
     * Colour strings in array order. A saved highlight index picks its entry here.
     */
    private final List<String> colours;
    /**
     * Saved colour index by 1-based verse number; index 0 is the plain card.
     */
    private final Map<Integer, Integer> highlights = new HashMap<>();
    /**
     * Null when no user was signed in when the adapter was built. Then no highlights load, and
     * detaching does nothing.
     */
    private DatabaseReference highlightsRef;
    private ValueEventListener highlightsListener;

    private View.OnClickListener itemClickListener;

    public VerseAdapter(List<M> verses, Context context, int book, int chapter) {
        this.context = context;
        this.verses = verses;
        this.allVerses = verses;
        // The colour set is chosen once, here, so a later change of dark mode does not change this
        // adapter.
        int colourArray = UiHelper.isDarkMode(context) ? R.array.colourOnDark : R.array.colourOnLight;
        colours = Arrays.asList(context.getResources().getStringArray(colourArray));

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            // Book and chapter become path keys as decimal strings. For example, book 1, chapter 3
            // reads hl/uid/1/3.
            highlightsRef = FirebaseDatabase.getInstance().getReference("hl").child(user.getUid())
                    .child(String.valueOf(book)).child(String.valueOf(chapter));
            highlightsListener = new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // The map is cleared first so a verse whose highlight was deleted goes back to
                    // plain instead of keeping its old colour.
                    highlights.clear();
                    for (DataSnapshot verse : snapshot.getChildren()) {
                        // Each child key must be a numeric verse number, because Integer.parseInt
                        // throws NumberFormatException on any other key.
                        highlights.put(Integer.parseInt(verse.getKey()), verse.getValue(Integer.class));
                    }
                    // Every card is redrawn because any verse's colour may have changed.
                    notifyDataSetChanged();
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                }
            };
            highlightsRef.addValueEventListener(highlightsListener);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The listener exists only when highlightsRef does. Removing it stops further database
        // callbacks for this adapter.
        if (highlightsRef != null)
            highlightsRef.removeEventListener(highlightsListener);
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String query = charSequence.toString().toLowerCase();
                // An empty query gives back allVerses itself, not a copy, so verses points to the
                // caller's list again.
                List<M> list = allVerses;
                // An empty query restores the whole chapter; otherwise verses are matched
                // ignoring case.
                if (!query.isEmpty()) {
                    list = new ArrayList<>();
                    for (M model : allVerses) {
                        // The match is a substring test on lowercased text. For example, the query
                        // "Light" matches "and there was light".
                        if (getText(model).toLowerCase().contains(query))
                            list.add(model);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = list;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filter runs performFiltering off the main thread and this method on it, so
                // verses only changes on the UI thread.
                verses = (List<M>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onBindViewHolder(@NonNull VerseViewHolder holder, int position) {
        M model = verses.get(position);
        // The number comes from the model, not from the position. If only verse 5 matches,
        // position 0 shows "5" and uses highlights.get(5).
        int number = getNumber(model);
        holder.binding.verse.setText(context.getString(R.string.verse, number, getText(model)));

        Integer colour = highlights.get(number);
        // Index 0, and any index past the end of the colour list, falls back to the plain colour.
        // With six colour strings, saved indices 1 to 5 colour the card.
        if (colour != null && colour > 0 && colour < colours.size())
            holder.binding.card.setCardBackgroundColor(Color.parseColor(colours.get(colour)));
        else holder.binding.card.setCardBackgroundColor(holder.plainColour);
    }

    @NonNull
    @Override
    public VerseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VerseCardBinding binding = VerseCardBinding.inflate(LayoutInflater.from(context), parent, false);
        return new VerseViewHolder(binding);
    }

    /**
     * This must be called before cards are created. Each holder attaches the listener in its
     * constructor, so holders made earlier keep the old listener.
     */
    public void setOnItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    protected abstract String getText(M model);

    /**
     * The verse's 1-based number in its chapter.
     */
    protected abstract int getNumber(M model);

    @Override
    public int getItemCount() {
        return verses.size();
    }

    class VerseViewHolder extends RecyclerView.ViewHolder {

        final VerseCardBinding binding;
        /**
         * The card's background as inflated, taken before any highlight is applied, so
         * unhighlighted cards can be given it back.
         */
        final ColorStateList plainColour;

        VerseViewHolder(VerseCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            plainColour = binding.card.getCardBackgroundColor();
            // The tag lets the shared click listener get this holder back from the clicked view.
            itemView.setTag(this);
            itemView.setOnClickListener(itemClickListener);
        }
    }
}
