package app.ui.adapters;

import static app.ui.UiHelper.areSoundsEnabled;
import static app.ui.UiHelper.playSound;
import static app.ui.UiHelper.showFlagDialog;
import static app.ui.UiHelper.showToast;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.prisavia.biblequiz.R;
import com.prisavia.biblequiz.questions.QuestionModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.databinding.QuestionCardBinding;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 *
 * A recycler view adapter that holds a list of questions, inflates them
 * and shows them on the screen
 */
public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {
    private final Context context;

    /**
     * Points either at the full list or at a filtered copy, and is the list shown; add, set and
     * remove calls act on the full list and on the shown one where it holds the question.
     */
    private List<QuestionModel> questions;
    private final List<QuestionModel> allQuestions;
    private final List<String> questionKeys;
    private final Set<String> awaitingLikes = new HashSet<>();

    private View.OnClickListener itemClickListener;
    private final DatabaseReference questionsRef;
    private final DatabaseReference commentsRef;
    private final DatabaseReference likesRef;
    private String currentUserId;
    private final FirebaseUser currentUser;
    private final List<QuestionViewHolder> holders = new ArrayList<>();
    private final ChildEventListener childListener;
    private final FirebaseDatabase database;

    /**
     *
     * Creates the adapter and starts listening to the given reference
     *
     * @param ref reference
     * @param context the application context
     */
    public QuestionAdapter(final DatabaseReference ref, final Context context) {

        this.questions = new ArrayList<>();
        this.questionKeys = new ArrayList<>();
        this.questionsRef = ref;
        this.context = context;
        // Starts as the same list object as questions, so while no filter is applied, updates
        // reach both.
        this.allQuestions = questions;
        this.currentUser = FirebaseAuth.getInstance().getCurrentUser();

        if (currentUser != null)
            currentUserId = currentUser.getUid();

        database = FirebaseDatabase.getInstance();
        likesRef = database.getReference("lk");
        commentsRef = database.getReference("cm");
        // Changes are applied to the full list, which questionKeys indexes, and to the shown
        // list, which may be filtered from it.
        final ChildEventListener listener = new ChildEventListener() {
            @Override
            public void onCancelled(final DatabaseError databaseError) {

            }

            @Override
            public void onChildChanged(final DataSnapshot dataSnapshot, final String previousChildName) {
                final QuestionModel question = dataSnapshot.getValue(QuestionModel.class);
                final String questionKey = dataSnapshot.getKey();
                final int questionIndex = questionKeys.indexOf(questionKey);
                if (questionIndex > -1) {
                    // Replace with the new data
                    final int shown = questions.indexOf(allQuestions.get(questionIndex));
                    allQuestions.set(questionIndex, question);
                    if (shown > -1) {
                        questions.set(shown, question);
                        // Update the RecyclerView
                        notifyItemChanged(shown);
                    }
                }
            }

            @Override
            public void onChildMoved(final DataSnapshot dataSnapshot, final String previousChildName) {
                // Position changes are not handled.
            }

            @Override
            public void onChildAdded(final DataSnapshot dataSnapshot, final String previousChildName) {
                final QuestionModel question = dataSnapshot.getValue(QuestionModel.class);

                // A filtered list shows only what matched its query, so it does not take the new one.
                questionKeys.add(dataSnapshot.getKey());
                allQuestions.add(question);
                if (questions == allQuestions) notifyItemInserted(questions.size() - 1);
            }

            @Override
            public void onChildRemoved(final DataSnapshot dataSnapshot) {
                final String questionKey = dataSnapshot.getKey();
                final int questionIndex = questionKeys.indexOf(questionKey);
                if (questionIndex > -1) {
                    // Remove data from the list.
                    final int shown = questions.indexOf(allQuestions.get(questionIndex));
                    questionKeys.remove(questionIndex);
                    questions.remove(allQuestions.remove(questionIndex));

                    // Update the RecyclerView
                    if (shown > -1) notifyItemRemoved(shown);
                }
            }
        };
        ref.addChildEventListener(listener);
        this.childListener = listener;
    }

    /**
     * Triggered when one likes a question once
     *
     * @param questionId the question's id
     * @param view the like button you tapped
     *
     */
    private void onLikeClicked(final String questionId, final View view) {
        if (currentUser != null) {
            // A one-shot read toggles the like: an existing entry under this user is removed,
            // otherwise an empty string is written. The mark makes only the first response for
            // this question act.
            awaitingLikes.add(questionId);

            likesRef.child(questionId).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(final DatabaseError databaseError) {

                }

                @Override
                public void onDataChange(final DataSnapshot dataSnapshot) {
                    // A second tap before the first response marks the question again; the first
                    // response clears it, so the second read does nothing and only one toggle
                    // happens.
                    if (awaitingLikes.remove(questionId)) {
                        if (dataSnapshot.hasChild(currentUserId))
                            likesRef.child(questionId).child(currentUserId).removeValue();

                        else likesRef.child(questionId).child(currentUserId).setValue("");
                    }
                }
            });

            playClickSound();
        } else showToast(context, context.getString(R.string.signin_prompt));
    }

    /**
     * Triggered when one shares a question
     *
     * @param question the question text
     * @param view the share button you tapped
     *
     */
    // Share the question
    private void shareQuestion(final String question, final View view) {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_question, question, context.getString(R.string.app_url)));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.sq)));

        playClickSound();
    }

    /*
     * Triggered when one clicks the more (3-dot) button in a question card
     *
     * @param author the referenced question's author
     * @param questionId the question's id
     * @param view the more button you tapped
     *
     */
    private void onMoreClicked(final String author, final String questionId, final View view) {
        // Author or the fixed support address get delete; everyone else, including signed-out
        // users, gets flag. A null author throws here.
        if (currentUser != null && (author.equals(currentUser.getEmail())
                || author.equals("support@app.example")))
            showDeleteMenu(view, questionId);

        else showFlagMenu(view, questionId);

        playClickSound();
    }

    /**
     * Additional actions to be done when user has clicked flag question
     *
     * @param questionId the question's id
     * @param item the clicked menu item
     *
     */
    private boolean onFlagSelected(final String questionId, final MenuItem item) {
        if (item.getItemId() == R.id.flag) {
            // Reached through the flag menu, which signed-out users can also open.
            if (currentUser != null)
                showFlagDialog(context, questionId, "dv", currentUser.getEmail());
            else showToast(context, context.getString(R.string.signin_prompt));
            return true;
        }

        return false;
    }

    /**
     * Additional actions to be done when user has clicked delete question
     *
     * @param questionId the question's id
     * @param item the clicked menu item
     *
     */
    private boolean onDeleteSelected(final String questionId, final MenuItem item) {
        if (item.getItemId() == R.id.delete) {
            final var questionsRef = database
                    .getReference("qt")
                    .child(questionId);

            final var myCommentsRef =
                    database
                            .getReference("mc")
                            .child(currentUserId)
                            .child(questionId);

            final var commentsRef = QuestionAdapter.this.commentsRef
                    .child(questionId);

            final var likesRef = QuestionAdapter.this.likesRef
                    .child(questionId);

            // Four separate removals with no transaction, so a failure can leave some entries
            // behind; the toast does not wait for any of them.
            questionsRef.removeValue();
            myCommentsRef.removeValue();
            commentsRef.removeValue();
            likesRef.removeValue();

            showToast(context, context.getString(R.string.deleted));
            return true;
        }

        return false;
    }

    private void playClickSound() {
        playSound(context);
    }

    /**
     * Shows a dialog to the user when they have clicked the 3 dot button/icon of a question
     *
     * @param view the 3 dot button/icon
     * @param questionId the question's id
     *
     */
    private void showFlagMenu(final View view, final String questionId) {
        final var menu = new PopupMenu(context, view);
        final var menuInflater = menu.getMenuInflater();
        menu.setOnMenuItemClickListener(item -> QuestionAdapter.this.onFlagSelected(questionId, item));

        menuInflater.inflate(R.menu.menu_flag, menu.getMenu());
        menu.show();
        areSoundsEnabled(context);
    }

    /**
     *
     * Shows a dialog to the user when they have clicked the 3 dot button/icon of a question
     *
     * @param view the 3 dot button/icon
     * @param questionId the question's id
     *
     */
    private void showDeleteMenu(final View view, final String questionId) {
        final var menu = new PopupMenu(context, view);
        final var menuInflater = menu.getMenuInflater();
        menu.setOnMenuItemClickListener(item -> QuestionAdapter.this.onDeleteSelected(questionId, item));

        menuInflater.inflate(R.menu.menu_delete, menu.getMenu());
        menu.show();
        areSoundsEnabled(context);
    }

    /**
     *
     * Close off any listeners you might have active in this object
     */
    public void release() {
        // Each card holds the likes and comments listeners of the question it shows.
        if (childListener != null)
            questionsRef.removeEventListener(childListener);

        for (final QuestionViewHolder holder : holders)
            holder.release();
    }

    /**
     *
     * A filter to allow searching for specific questions
     */
    public Filter getFilter() {
        // The worker thread filters a copy taken here, as the listener changes the list on this one
        final List<QuestionModel> copy = new ArrayList<>(allQuestions);
        return new Filter() {
            @Override
            protected FilterResults performFiltering(final CharSequence charSequence) {
                // An empty query restores the full list; anything else makes a new
                // case-insensitive substring match on question text. The shown list is swapped
                // only in publishResults.
                final String charString = charSequence.toString();
                final List<QuestionModel> filteredQuestions;
                if (charString.isEmpty())
                    filteredQuestions = allQuestions;

                else {
                    final List<QuestionModel> filteredList = new ArrayList<>();
                    for (final QuestionModel question : copy) {
                        // A question whose text is null throws here; empty text never matches.
                        if (!question.getQ().isEmpty() && question.getQ().toLowerCase().contains(charString.toLowerCase()))
                            filteredList.add(question);
                    }

                    filteredQuestions = filteredList;
                }

                final FilterResults filterResults = new FilterResults();
                filterResults.values = filteredQuestions;
                return filterResults;
            }

            @Override
            protected void publishResults(final CharSequence charSequence, final FilterResults filterResults) {
                // Assigned on the UI thread before the full refresh, since performFiltering runs
                // on a worker thread.
                questions = (ArrayList<QuestionModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public List<QuestionModel> getQuestions() {
        return questions;
    }

    /**
     *
     * Bind the question card fields
     * to appropriate question details
     *
     * @param holder the question card holder
     * @param position card position in the list
     */
    @Override
    public void onBindViewHolder(final QuestionViewHolder holder, final int position) {
        final QuestionModel question = questions.get(position);
        final String questionId = question.getId();
        final String profilePicPath = question.getP();
        final String name = question.getN();
        final long time = question.getDt();
        final String message = question.getQ();
        final String author = question.getA();


        final String messageTime = String.valueOf(
                DateUtils.getRelativeTimeSpanString(
                        time,
                        System.currentTimeMillis(),
                        0L
                )
        );

        holder.binding.question.setText(message);
        holder.binding.profileImage.loadProfile(name, profilePicPath);
        holder.binding.name.setText(name);
        holder.binding.date.setText(messageTime);

        holder.binding.likeButton.setOnClickListener(l -> onLikeClicked(questionId, l));
        // A recycled card stops listening to the question it showed before.
        holder.release();
        holder.likesQuery = likesRef.child(questionId);
        holder.likesListener = new ValueEventListener() {
            @Override
            public void onCancelled(final DatabaseError databaseError) {

            }

            @Override
            public void onDataChange(final DataSnapshot dataSnapshot) {
                final int likeCount = (int) dataSnapshot.getChildrenCount();
                // Hiding the count at zero never hides countLayout again, so once shown it stays
                // visible for that holder.
                holder.binding.likeCount.setVisibility(likeCount == 0 ? View.GONE : View.VISIBLE);

                // The layout holding the counts is shown as soon as either count is positive.
                if (likeCount > 0)
                    holder.binding.countLayout.setVisibility(View.VISIBLE);

                // Plural form is chosen by count, so 1 and 2 can read differently, for example "1
                // like" and "2 likes".
                final String likeCountText = context.getResources().
                        getQuantityString(R.plurals.numberOflikes, likeCount, likeCount);
                holder.binding.likeCount.setText(likeCountText);

                if (currentUser != null) {
                    // Liked state is whether this user's id appears as a child of the question's
                    // likes.
                    final boolean likedByMe = dataSnapshot.hasChild(currentUserId);
                    holder.binding.likeButton.setImageResource(likedByMe ? R.drawable.ic_liked : R.drawable.ic_like);
                }
            }
        };
        holder.likesQuery.addValueEventListener(holder.likesListener);

        holder.answersQuery = commentsRef.child(questionId);
        holder.answersListener = new ValueEventListener() {
            @Override
            public void onCancelled(final DatabaseError databaseError) {

            }

            @Override
            public void onDataChange(final DataSnapshot dataSnapshot) {
                final int answerCount = (int) dataSnapshot.getChildrenCount();
                holder.binding.commentCount.setVisibility(answerCount == 0 ? View.GONE : View.VISIBLE);

                if (answerCount > 0)
                    holder.binding.countLayout.setVisibility(View.VISIBLE);

                final String answerCountText = context.getResources().
                        getQuantityString(R.plurals.numberOfanswers, answerCount, answerCount);
                holder.binding.commentCount.setText(answerCountText);
            }
        };
        holder.answersQuery.addValueEventListener(holder.answersListener);

        // Show whether the current user has commented on this question
        if (currentUser != null) {
            // A one-shot read: the comment icon reflects the state at bind time only and is not
            // updated when the user later comments.
            database
                    .getReference("mc")
                    .child(currentUserId)
                    .child(questionId)
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onCancelled(final DatabaseError databaseError) {

                        }

                        @Override
                        public void onDataChange(final DataSnapshot dataSnapshot) {
                            holder.binding.commentButton.setImageResource(dataSnapshot.exists()
                                    ? R.drawable.ic_commented
                                    : R.drawable.ic_comment);
                        }
                    });
        }
        holder.binding.shareButton.setOnClickListener(s -> shareQuestion(message, s));

        holder.binding.menuButton.setOnClickListener(s -> onMoreClicked(author, questionId, s));
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final QuestionCardBinding binding = QuestionCardBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
        );

        final QuestionViewHolder holder = new QuestionViewHolder(binding);
        holders.add(holder);
        return holder;
    }

    public void setOnItemClickListener(final View.OnClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    /**
     *
     * Holds a question card
     */
    class QuestionViewHolder extends RecyclerView.ViewHolder {
        QuestionCardBinding binding;
        DatabaseReference likesQuery, answersQuery;
        ValueEventListener likesListener, answersListener;

        QuestionViewHolder(final QuestionCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setTag(this);
            // The click listener is read when the holder is created, so setOnItemClickListener
            // must be called before rows are built to reach them.
            itemView.setOnClickListener(itemClickListener);
        }

        void release() {
            if (likesListener != null)
                likesQuery.removeEventListener(likesListener);

            if (answersListener != null)
                answersQuery.removeEventListener(answersListener);
        }
    }
}
