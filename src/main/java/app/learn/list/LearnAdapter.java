package app.learn.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.prisavia.biblequiz.R;
import com.prisavia.biblequiz.learn.LearnModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.databinding.ItemLearnBinding;
import app.ui.UiHelper;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class LearnAdapter extends RecyclerView.Adapter<LearnAdapter.LearnViewHolder> {

    // RecyclerView Adapter for the Learn screen.
    // Binds LearnModel data into item_learn card views.
    // Supports search filtering, like toggling, sharing, and interaction count listeners.

    private final Context context;
    private final List<LearnModel> allItems;  // Full unfiltered list used as source for filtering
    private final FirebaseDatabase database;
    private final FirebaseUser currentUser;
    private final DatabaseReference likesRef;
    private final DatabaseReference commentsRef;
    private String userId;
    private View.OnClickListener itemClickListener;
    private final List<LearnViewHolder> holders = new ArrayList<>(); // Each card listens to its item's counts
    private final Set<String> awaitingLikes = new HashSet<>(); // Items whose like read is in flight, to prevent duplicate writes
    private List<LearnModel> items;  // Mutable list currently shown to the user (may be a filtered subset of allItems)

    public LearnAdapter(List<LearnModel> items, Context context) {
        this.items = items;
        this.context = context;
        // allItems and items start as the same list object, not a copy, so changes to the caller's
        // list show in both.
        allItems = items; // allItems = full unfiltered list — used as the source for filtering

        database = FirebaseDatabase.getInstance();
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // currentUser is null when nobody is signed in
        if (currentUser != null) userId = currentUser.getUid();

        likesRef   = database.getReference("lk");
        commentsRef = database.getReference("cm");
    }

    // Toggles the current user's like on a learn item. Clicking again removes the like.
    private void toggleLike(String itemId, View v) {
        if (currentUser != null) {
            // The item is marked before the read so that only the first snapshot delivered after a
            // click writes. The mark is cleared once one write is issued, and any later callback
            // for the unmarked item changes nothing.
            awaitingLikes.add(itemId);
            likesRef.child(itemId).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError databaseError) {
                }

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    if (awaitingLikes.remove(itemId)) {
                        // Already liked — clicking again removes the like
                        if (dataSnapshot.hasChild(userId)) {
                            likesRef.child(itemId).child(userId).removeValue();
                        }
                        // Not yet liked — add an empty like entry under the user's id
                        else {
                            // An empty string is stored because only the presence of the user's id
                            // under the item counts as a like.
                            likesRef.child(itemId).child(userId).setValue("");
                        }
                    }
                }
            });
            showFeedback();
        } else {
            // Likes are stored in Firebase, which requires a signed-in user
            UiHelper.showToast(context, context.getString(R.string.signin_prompt));
        }
    }

    // Opens the system share sheet with the learn item's question, answer, explanation, and verse.
    private void shareLearn(String question, String answer, String explanation, String verses, View v) {
        String shareText = context.getString(R.string.share_learn,
                question, answer, explanation, verses,
                context.getString(R.string.app_url));
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.app_name)));
        showFeedback();
    }

    // Play sound feedback for like/share actions
    private void showFeedback() {
        UiHelper.playSound(context);
    }

    // Detaches each card's answers and likes listeners from their references.
    public void detachListeners() {
        for (LearnViewHolder holder : holders) holder.detachListeners();
    }

    // Filter the list of learn items by search query.
    // Uses a Filter subclass so it runs on a background thread automatically.
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String query = charSequence.toString();
                final List<LearnModel> filteredList;
                // An empty query restores the full list, so clearing the search box shows every
                // item again.
                if (query.isEmpty()) {
                    // No filter active — restore the full list
                    filteredList = allItems;
                } else {
                    final ArrayList<LearnModel> results = new ArrayList<>();
                    for (LearnModel item : allItems) {
                        // Only match on question text
                        if (!item.getQuestion().isEmpty() && item.getQuestion().toLowerCase().contains(query.toLowerCase())) {
                            results.add(item);
                        }
                    }
                    filteredList = results;
                }
                // items is replaced only in publishResults, on the UI thread that binds it.
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast requires the list passed to the constructor to be an ArrayList, because
                // an empty query hands back allItems itself rather than a new ArrayList.
                items = (ArrayList<LearnModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public List<LearnModel> getItems() {
        return this.items;
    }

    // The item's key under "lk" and "cm": its place in the whole list plus "x", for example "3x"
    public String getKey(LearnModel item) {
        return allItems.indexOf(item) + "x";
    }

    // Populates each Learn card with data from items.get(position).
    // Formats the answer string with R.string.learn_answer.
    @Override
    public void onBindViewHolder(@NonNull final LearnViewHolder holder, final int position) {
        LearnModel item = items.get(position);
        String question = item.getQuestion();
        String explanation = item.getExplanation();
        String verses = item.getVerses();
        String answer = context.getString(R.string.learn_answer, item.getAnswer());

        // Key for the item's likes/comments paths, built from its place in the whole list
        String itemId = getKey(item);

        holder.binding.questionText.setText(question);
        holder.binding.answerText.setText(answer);
        holder.binding.explanationText.setText(explanation);
        holder.binding.versesText.setText(verses);

        holder.binding.likeButton.setOnClickListener(v -> toggleLike(itemId, v));
        // A recycled card stops listening to the item it showed before
        holder.detachListeners();
        holder.likesQuery = likesRef.child(itemId);
        holder.likesListener = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                int likesCount = (int) dataSnapshot.getChildrenCount();
                holder.binding.likesCountText.setVisibility(likesCount == 0 ? View.GONE : View.VISIBLE);
                // countsGroup is only ever made visible here. A count falling back to 0 hides its
                // own text but leaves the group shown.
                if (likesCount > 0) holder.binding.countsGroup.setVisibility(View.VISIBLE);
                // The plural form is chosen by likesCount and the same number is passed as the
                // format argument. For example, 1 picks the singular form and reads "1".
                String likesMessage = context.getResources().getQuantityString(R.plurals.numberOflikes, likesCount, likesCount);
                holder.binding.likesCountText.setText(likesMessage);
                // Without a signed-in user the like icon is left as it is, since userId is unset.
                if (currentUser != null) {
                    holder.binding.likeButton.setImageResource(
                        dataSnapshot.hasChild(userId) ? R.drawable.ic_liked : R.drawable.ic_like);
                }
            }
        };
        holder.likesQuery.addValueEventListener(holder.likesListener);
        holder.answersQuery = commentsRef.child(itemId);
        holder.answersListener = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                int commentsCount = (int) dataSnapshot.getChildrenCount();
                holder.binding.answersCountText.setVisibility(commentsCount == 0 ? View.GONE : View.VISIBLE);
                if (commentsCount > 0) holder.binding.countsGroup.setVisibility(View.VISIBLE);
                String commentsMessage = context.getResources().getQuantityString(R.plurals.numberOfanswers, commentsCount, commentsCount);
                holder.binding.answersCountText.setText(commentsMessage);
            }
        };
        holder.answersQuery.addValueEventListener(holder.answersListener);

        // The commented icon is only updated for a signed-in user. For anyone else it keeps
        // whatever the recycled view last showed.
        if (currentUser != null) {
            // This lookup is per user and per item, keyed first by userId and then by itemId.
            database.getReference("mc").child(userId).child(itemId).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError databaseError) {
                }

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    holder.binding.commentIcon.setImageResource(dataSnapshot.exists() ? R.drawable.ic_commented : R.drawable.ic_comment);
                }
            });
        }
        holder.binding.shareButton.setOnClickListener(v -> shareLearn(question, answer, explanation, verses, v));
    }

    @NonNull
    @Override
    public LearnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLearnBinding binding = ItemLearnBinding.inflate(LayoutInflater.from(context), parent, false);
        LearnViewHolder holder = new LearnViewHolder(binding);
        holders.add(holder);
        return holder;
    }

    // Sets the listener attached to each item card's root view when it is created
    public void setOnItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    // Returns the number of shown items, or 0 if the list is unavailable
    @Override
    public int getItemCount() {
        int size = 0;
        try {
            // An empty list yields 0, the same as the fallback.
            if (items.size() != 0) {
                size = items.size();
            }
        } catch (Exception e) {
            // Falls back to 0 if items is somehow null
        }
        return size;
    }

    class LearnViewHolder extends RecyclerView.ViewHolder {

        // ViewBinding for the Learn screen — holds references to all item_learn card views.
        ItemLearnBinding binding;
        DatabaseReference likesQuery, answersQuery;
        ValueEventListener likesListener, answersListener;

        LearnViewHolder(ItemLearnBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The holder is stored as the tag so the shared click listener can get back to the
            // holder from the clicked view.
            itemView.setTag(this);
            // The listener is read when the holder is created, so setOnItemClickListener must be
            // called before the first holders are inflated. Holders made earlier keep the old
            // value.
            itemView.setOnClickListener(itemClickListener);
        }

        void detachListeners() {
            if (likesListener != null) likesQuery.removeEventListener(likesListener);
            if (answersListener != null) answersQuery.removeEventListener(answersListener);
        }
    }
}
