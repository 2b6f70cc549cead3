/*
 * Mirrors the devotionals under one database reference into a RecyclerView and lets the list be
 * narrowed by title. A ChildEventListener, attached in the constructor and removed by
 * detachListeners, keeps allDevotionals and devotionalIds in matching order. displayedDevotionals
 * is either that same list object or a filtered list set by the Filter, and this identity decides
 * whether an added item is shown. Rows take their click listener when they are created, so
 * setOnItemClickListener must be called before any rows exist.
 */
package devotionals;

import android.content.Context;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.prisavia.biblequiz.R;
import com.prisavia.biblequiz.devotional.DevotionalModel;
import com.prisavia.biblequiz.util.ProfileImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for the shared devotionals under the given reference ("dv").
 */
public class DevotionalAdapter extends RecyclerView.Adapter<DevotionalAdapter.DevotionalViewHolder> {

    private final Context context;
    /**
     * Kept so detachListeners removes the listener from the same location it was added to.
     */
    private final DatabaseReference database;

    private final ChildEventListener childListener;

    /**
     * Keys in the same order as allDevotionals, so a key's index is the item's position while no
     * filter is applied.
     */
    private final List<String> devotionalIds = new ArrayList<>();
    private final List<DevotionalModel> allDevotionals;
    private List<DevotionalModel> displayedDevotionals = new ArrayList<>();

    private View.OnClickListener itemClickListener;

    public DevotionalAdapter(DatabaseReference database, Context context) {
        this.context = context;
        this.database = database;
        // Both fields name one list until a non-empty query replaces displayedDevotionals; an
        // empty query assigns allDevotionals back, which makes them one list again.
        this.allDevotionals = displayedDevotionals;

        childListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, String previousChildName) {
                DevotionalModel d = dataSnapshot.getValue(DevotionalModel.class);
                // The snapshot's key is passed to setI, so each model holds its own key.
                d.setI(dataSnapshot.getKey());
                devotionalIds.add(dataSnapshot.getKey());
                allDevotionals.add(d);
                // A filtered list shows only what matched its query, so it does not take the new one.
                if (displayedDevotionals == allDevotionals) notifyItemInserted(allDevotionals.size() - 1);
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, String previousChildName) {
                DevotionalModel d = dataSnapshot.getValue(DevotionalModel.class);
                d.setI(dataSnapshot.getKey());
                // Looks up the position by key in allDevotionals; -1 means an unknown key, and the
                // change is ignored.
                int index = devotionalIds.indexOf(dataSnapshot.getKey());
                if (index > -1) {
                    // The ids follow the whole list, which the shown list may be filtered from
                    int shown = displayedDevotionals.indexOf(allDevotionals.get(index));
                    // The shown position was found through the old model before this replacement,
                    // and the shown list is then updated at that same position.
                    allDevotionals.set(index, d);
                    if (shown > -1) {
                        displayedDevotionals.set(shown, d);
                        notifyItemChanged(shown);
                    }
                }
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
                int index = devotionalIds.indexOf(dataSnapshot.getKey());
                if (index > -1) {
                    // The shown position is taken before anything is removed, as notifyItemRemoved
                    // needs the index the row had.
                    int shown = displayedDevotionals.indexOf(allDevotionals.get(index));
                    devotionalIds.remove(index);
                    // allDevotionals.remove(index) returns the removed model, which is then passed
                    // to displayedDevotionals.remove.
                    displayedDevotionals.remove(allDevotionals.remove(index));
                    if (shown > -1) notifyItemRemoved(shown);
                }
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, String previousChildName) {
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        };

        // Existing devotionals arrive through onChildAdded first, which fills the list.
        database.addChildEventListener(childListener);
    }

    public void detachListeners() {
        database.removeEventListener(childListener);
    }

    public Filter getFilter() {
        // The worker thread filters a copy taken here, as the listener changes the list on this one
        final List<DevotionalModel> copy = new ArrayList<>(allDevotionals);
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString().toLowerCase();
                // An empty query yields allDevotionals itself, not a copy, so publishResults makes
                // the two fields one list again and new items show.
                List<DevotionalModel> list = allDevotionals;
                // An empty query restores the full list; otherwise titles are matched ignoring
                // case.
                if (!charString.isEmpty()) {
                    list = new ArrayList<>();
                    for (DevotionalModel d : copy) {
                        // A null title never matches a non-empty query; "grace" matches "Amazing
                        // Grace" because both sides are lower-cased.
                        if (d.getT() != null && d.getT().toLowerCase().contains(charString)) {
                            list.add(d);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = list;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                displayedDevotionals = (List<DevotionalModel>) filterResults.values;
                // A full refresh, because the new list may differ from the old one at any
                // position.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * @return the devotionals currently shown
     */
    public List<DevotionalModel> getItems() {
        // Returns the live list rather than a copy, so it changes as the listener and the filter
        // run.
        return displayedDevotionals;
    }

    @Override
    public void onBindViewHolder(@NonNull DevotionalViewHolder holder, int position) {
        DevotionalModel model = displayedDevotionals.get(position);
        // A minimum resolution of 0 lets the relative text go down to seconds.
        CharSequence timeAgo = DateUtils.getRelativeTimeSpanString(model.getD(),
                System.currentTimeMillis(), 0L);

        holder.titleText.setText(model.getT());
        // The message is stored as HTML by the editor.
        holder.messageText.setText(Html.fromHtml(model.getM()));
        holder.nameText.setText(model.getN());
        holder.dateText.setText(timeAgo);
        holder.profileImage.loadProfile(model.getN(), model.getP());
    }

    @NonNull
    @Override
    public DevotionalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.card_devotional, parent, false);
        return new DevotionalViewHolder(itemView);
    }

    public void setOnItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return displayedDevotionals.size();
    }

    class DevotionalViewHolder extends RecyclerView.ViewHolder {

        final ProfileImageView profileImage;
        final TextView titleText;
        final TextView messageText;
        final TextView nameText;
        final TextView dateText;

        DevotionalViewHolder(View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.image);
            titleText = itemView.findViewById(R.id.title);
            messageText = itemView.findViewById(R.id.message);
            nameText = itemView.findViewById(R.id.name);
            dateText = itemView.findViewById(R.id.date);
            itemView.setTag(this);
            // Read at creation, so a listener set later reaches only rows created after that; the
            // tag set above lets the listener get this holder from the clicked view.
            itemView.setOnClickListener(itemClickListener);
        }
    }
}
