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
import java.util.List;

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
    private ValueEventListener likesListener;
    private ValueEventListener answersListener;
    private boolean awaitingLike = false; // Prevents duplicate like writes while an async read is in flight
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
            // The flag is set before the read so that only the first snapshot delivered after a
            // click writes. It is cleared once one write is issued, and any later callback with
            // the flag false changes nothing.
            awaitingLike = true;
            likesRef.child(itemId).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError databaseError) {
                }

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    if (awaitingLike) {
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
                        awaitingLike = false;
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

    // Detaches the answers and likes listeners from their references.
    public void detachListeners() {
        if (answersListener != null) commentsRef.removeEventListener(answersListener);
        if (likesListener != null) likesRef.removeEventListener(likesListener);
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
                // items is already replaced here on the filtering thread; publishResults assigns
                // the same list again before notifying.
                items = filteredList;
                FilterResults filterResults = new FilterResults();
                filterResults.values = items;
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

    // Populates each Learn card with data from items.get(position).
    // Formats the answer string with R.string.learn_answer.
    @Override
    public void onBindViewHolder(@NonNull final LearnViewHolder holder, final int position) {
        LearnModel item = items.get(position);
        String question1 = item.getQuestion();
        String explanation = item.getExplanation();
        String verses = item.getVerses();
        // The itemId built below is the position plus "x", so position 3 gives "3x". The key
        // follows the card's place in the shown list, so after filtering the same question can
        // read likes and comments under a different key.
        String answer = context.getString(R.string.learn_answer, item.getAnswer());

        // Key for the item's likes/comments paths, built from its position
        String itemId = position + "x";

        holder.binding.questionText.setText(question1);
        holder.binding.answerText.setText(answer);
        holder.binding.explanationText.setText(explanation);
        holder.binding.versesText.setText(verses);

        holder.binding.likeButton.setOnClickListener(v -> toggleLike(itemId, v));
        likesListener = new ValueEventListener() {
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
        likesRef.child(itemId).addValueEventListener(likesListener);
        answersListener = new ValueEventListener() {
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
        commentsRef.child(itemId).addValueEventListener(answersListener);

        // The commented icon is only updated for a signed-in user. For anyone else it keeps
        // whatever the recycled view last showed.
        if (currentUser != null) {
            // This lookup is per user and per item, keyed first by userId and then by itemId.
            DatabaseReference usersRef = database.getReference("mc");
            usersRef.child(userId).child(itemId).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError databaseError) {
                }

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    holder.binding.commentIcon.setImageResource(dataSnapshot.exists() ? R.drawable.ic_commented : R.drawable.ic_comment);
                }
            });
        }
        holder.binding.shareButton.setOnClickListener(v -> shareLearn(question1, answer, explanation, verses, v));
    }

    @NonNull
    @Override
    public LearnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLearnBinding binding = ItemLearnBinding.inflate(LayoutInflater.from(context), parent, false);
        return new LearnViewHolder(binding);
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
    }
}
