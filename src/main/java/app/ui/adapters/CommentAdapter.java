package app.ui.adapters;

import static app.ui.UiHelper.areSoundsEnabled;
import static app.ui.UiHelper.showToast;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.prisavia.biblequiz.R;
import com.prisavia.biblequiz.questions.CommentModel;

import java.util.ArrayList;
import java.util.List;

import app.databinding.CommentItemBinding;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseError;

/**
 * A recycler view adapter for comments
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    /**
     * Kept index-aligned with commentKeys: the key at position i belongs to the comment at
     * position i, so every add, set and remove must touch both lists together.
     */
    private final List<CommentModel> comments;
    private final List<String> commentKeys;
    private final DatabaseReference dbRef;
    private final ChildEventListener listener;
    private final Context context;
    /**
     * Static, so it is shared by all adapters; it is the id of the user signed in when an adapter
     * was built or a comment's menu last opened, and it stays null if no user was ever signed in.
     */
    private static String currentUserId;

    public CommentAdapter(final DatabaseReference ref, final Context context) {
        this.comments = new ArrayList<>();
        this.commentKeys = new ArrayList<>();
        this.dbRef = ref;
        this.context = context;

        // Set at construction; a comment menu sets it again for the signed-in user who opens it.
        final FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUser != null) {
            currentUserId = currentUser.getUid();
        }
        this.listener = new ChildEventListener() {
            @Override
            public void onCancelled(final DatabaseError databaseError) {

            }

            @Override
            public void onChildChanged(final DataSnapshot dataSnapshot, final String previousChildName) {
                final CommentModel message = dataSnapshot.getValue(CommentModel.class);
                final String commentKey = dataSnapshot.getKey();

                // A key that is not tracked gives -1, so the change is ignored.
                final int commentIndex = commentKeys.indexOf(commentKey);
                if (commentIndex > -1) {
                    comments.set(commentIndex, message);
                    notifyItemChanged(commentIndex);
                }
            }

            @Override
            public void onChildMoved(final DataSnapshot dataSnapshot, final String previousChildName) {
                // Position changes are not handled.
            }

            @Override
            public void onChildAdded(final DataSnapshot dataSnapshot, final String previousChildName) {
                final CommentModel message = dataSnapshot.getValue(CommentModel.class);

                // Keys and comments are appended together, then the new last row is announced; the
                // server's previous-sibling key is ignored, so order is arrival order.
                commentKeys.add(dataSnapshot.getKey());
                comments.add(message);
                notifyItemInserted(comments.size() - 1);
            }

            @Override
            public void onChildRemoved(final DataSnapshot dataSnapshot) {
                final String commentKey = dataSnapshot.getKey();
                final int commentIndex = commentKeys.indexOf(commentKey);
                // Both lists are removed at the same index so they stay aligned before the row
                // removal is announced.
                if (commentIndex > -1) {
                    // Remove data from the list.
                    commentKeys.remove(commentIndex);
                    comments.remove(commentIndex);

                    // update the RecyclerView
                    notifyItemRemoved(commentIndex);
                }
            }
        };
        // The listener stays registered until stopListening is called; forgetting that keeps
        // updating this adapter after its screen is gone.
        ref.addChildEventListener(listener);
    }

    /**
     * Additional actions to be done when user has clicked delete comment
     *
     * @param questionId the question's id
     * @param commentId the comment's id
     * @param context application context
     *
     */
    private static boolean onDeleteComment(final String questionId, final String commentId, final Context context, final MenuItem item) {
        // Any other menu item returns false so the popup handles it as unconsumed.
        if (item.getItemId() == R.id.delete) {
            FirebaseDatabase database = FirebaseDatabase.getInstance();
            final DatabaseReference commentsRef = database
                    .getReference("cm")
                    .child(questionId);
            final DatabaseReference commentsLikesRef = database
                    .getReference("ct")
                    .child("lk")
                    .child(commentId);
            // Uses the static currentUserId, set for the signed-in user who opened this menu.
            final DatabaseReference myCommentsRef =
                    database
                            .getReference("mc")
                            .child(currentUserId)
                            .child(questionId);

            // Three independent removals with no transaction; a failure part way can leave likes,
            // the user's entry or the comment behind, and the toast is shown without waiting for
            // any of them.
            commentsLikesRef.removeValue();
            myCommentsRef.removeValue();

            commentsRef
                    .child(commentId)
                    .removeValue();

            showToast(context, context.getString(R.string.deleted));
            return true;
        }

        return false;
    }

    /**
     * Shows a dialog to the user when they have clicked the 3 dot button/icon of a comment
     *
     * @param view the 3 dot button/icon
     * @param questionId the question's id
     * @param commentId the comment's id
     * @param context application context
     *
     */
    private static void showCommentMenu(final View view, final String questionId, final String commentId, final Context context) {
        final var menu = new PopupMenu(context, view);
        final var menuInflater = menu.getMenuInflater();
        // The lambda captures the ids at the time the menu opens, so a later list change does not
        // alter which comment is deleted.
        menu.setOnMenuItemClickListener(item -> CommentAdapter.onDeleteComment(questionId, commentId, context, item));

        menuInflater.inflate(R.menu.menu_delete, menu.getMenu());
        menu.show();
        areSoundsEnabled(context);
    }

    /**
     * Removes the comment listener from the database reference
     */
    public void stopListening() {
        if (listener != null) {
            dbRef.removeEventListener(listener);
        }
    }

    @Override
    public void onBindViewHolder(final CommentViewHolder holder, final int position) {

        final CommentModel comment = comments.get(position);

        final String profilePicPath = comment.getP();
        final String name = comment.getN();
        final long time = comment.getDt();
        final String message = comment.getC();

        final var profilePic = holder.binding.profileImage;
        final TextView commentText = holder.binding.comment;
        final TextView nameText = holder.binding.name;
        final TextView timeText = holder.binding.date;

        String messageTime;

        profilePic.loadProfile(name, profilePicPath);
        commentText.setText(message);
        nameText.setText(name);

        // Text relative to now, such as "5 minutes ago"; a minimum resolution of 0 allows
        // second-level wording, and it is not refreshed until the row is bound again.
        messageTime = String.valueOf(
                DateUtils.getRelativeTimeSpanString(
                        time,
                        System.currentTimeMillis(),
                        0L
                )
        );

        timeText.setText(messageTime);
    }

    /**
     *
     * Inflate the comment view
     *
     * @param parent ViewGroup instance
     * @param viewType the view type
     */
    @Override
    public CommentViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final var binding = CommentItemBinding.inflate(LayoutInflater.from(context), parent, false);
        // The holder shares the adapter's own list rather than a copy, so positions it reads match
        // later inserts and removals.
        return new CommentViewHolder(binding, context, (ArrayList<CommentModel>) comments);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     *
     * Holds a comment card
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CommentItemBinding binding;
        final Context context;
        final ArrayList<CommentModel> comments;

        CommentViewHolder(final CommentItemBinding binding, final Context context, final ArrayList<CommentModel> comments) {
            super(binding.getRoot());
            this.binding = binding;
            this.comments = comments;
            this.context = context;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            // The position comes from the holder at click time; a row being removed has none.
            final int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            final CommentModel comment = comments.get(position);

            final String questionId = comment.getQid();
            final String commentId = comment.getId();
            final String author = comment.getA();

            final FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
            // The menu opens only for the comment's author or the fixed support address; author
            // must not be null or this throws.
            if (currentUser != null && (author.equals(currentUser.getEmail()) || author.equals("support@app.example"))) {
                currentUserId = currentUser.getUid();
                showCommentMenu(v, questionId, commentId, context);
            }
        }
    }
}
