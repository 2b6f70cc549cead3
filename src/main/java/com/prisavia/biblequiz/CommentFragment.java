/*
 * Shows one question or learn entry from its arguments and keeps its comment list, like count and
 * comment count in step with the Realtime Database. onCreate reads the arguments and the signed-in
 * user. onViewCreated fills the matching card, then attaches the comment adapter and two value
 * listeners. onDestroyView stops the adapter and detaches both listeners from the same references.
 * Likes live under "lk/<id>/<uid>", comments under "cm/<id>/<key>" and a marker under
 * "mc/<uid>/<id>"; liking and sending need a signed-in user, sharing does not.
 */
package com.prisavia.biblequiz;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.prisavia.biblequiz.questions.CommentModel;

import app.databinding.CommentFragmentBinding;
import app.ui.UiHelper;
import app.ui.adapters.CommentAdapter;

/**
 * Shows one question ("qt") or learn entry ("ln") sent by MainFragment, with its comments, counts,
 * like, share and a field to send a comment.
 */
public class CommentFragment extends Fragment
{
    private CommentFragmentBinding binding;

    private FirebaseUser user;

    private FirebaseDatabase database;

    private CommentAdapter commentAdapter;

    /**
     * Kept in a field so onDestroyView can remove this same instance from "lk/<id>", since
     * Firebase matches listeners by instance.
     */
    private ValueEventListener likesListener;

    private ValueEventListener answersListener;

    private String location, itemId, question, answer, explanation, verses, photo, name;

    /**
     * Creation time in epoch milliseconds, used only for "qt" items; getLong gives 0 when the
     * argument is absent.
     */
    private long date;

    private void onLikeClick(View view)
    {
        // user is read once in onCreate, so a sign-in made after the fragment was created is not
        // seen here.
        if (user != null)
        {
            // Toggles the like as the adapters do: an existing entry under this user is removed,
            // otherwise an empty string is written.
            DatabaseReference likeRef = database.getReference("lk").child(itemId);
            // A single read, so the toggle acts on the state at tap time; the icon and count then
            // update through likesListener in showCounts, not here.
            likeRef.addListenerForSingleValueEvent(new ValueEventListener()
            {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot)
                {
                    if (snapshot.hasChild(user.getUid())) likeRef.child(user.getUid()).removeValue();
                    else likeRef.child(user.getUid()).setValue("");
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error)
                {
                }
            });
            UiHelper.playSound(requireContext());
        } else UiHelper.showToast(requireContext(), getString(R.string.signin_prompt));
    }

    private void onShareClick(View view)
    {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String appUrl = getString(R.string.app_url);
        // Any location other than "qt" is treated as a learn entry and also shares the answer,
        // explanation and verses.
        if (location.equals("qt"))
        {
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_question, question, appUrl));
            startActivity(Intent.createChooser(intent, getString(R.string.sq)));
        } else
        {
            // learn_answer is formatted first and passed to share_learn as one argument, giving
            // the same answer line the card shows.
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_learn, question,
                    getString(R.string.learn_answer, answer), explanation, verses, appUrl));
            startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
        }
        UiHelper.playSound(requireContext());
    }

    private void onSendClick(View view)
    {
        if (user == null)
        {
            UiHelper.showToast(requireContext(), getString(R.string.signin_prompt));
            return;
        }
        String text = binding.comments.comment.getText().toString();
        // trim is used only to reject empty or all-whitespace input; the text itself is stored
        // untrimmed.
        if (text.trim().isEmpty())
        {
            binding.comments.comment.setError(getString(R.string.error));
            return;
        }
        DatabaseReference commentsRef = database.getReference("cm").child(itemId);
        // push() makes a unique, time-ordered key on the client, so the comment is stored under
        // its own id and the model carries that same id.
        String id = commentsRef.push().getKey();
        // String.valueOf turns a missing photo URL into the text "null".
        CommentModel model = new CommentModel(id, text, String.valueOf(user.getPhotoUrl()),
                user.getDisplayName(), System.currentTimeMillis(), user.getEmail(), itemId);
        commentsRef.child(id).setValue(model);
        // Marks that this user has commented, which QuestionAdapter and LearnAdapter read.
        database.getReference("mc").child(user.getUid()).child(itemId).setValue("");
        // Cleared right after the writes are issued, without waiting for them to complete.
        binding.comments.comment.setText("");
        UiHelper.playSound(requireContext());
    }

    private void showCounts()
    {
        likesListener = new ValueEventListener()
        {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot)
            {
                // Each child under "lk/<id>" is one user's like, so the child count is the like
                // count; for example, three uids give 3.
                int likeCount = (int) snapshot.getChildrenCount();
                binding.comments.likeCount.setVisibility(likeCount == 0 ? View.GONE : View.VISIBLE);
                // The container is only ever made visible in these callbacks, so it stays shown
                // once either count has been above zero, while each count label hides itself at
                // zero.
                if (likeCount > 0) binding.comments.countContainer.setVisibility(View.VISIBLE);
                // getQuantityString picks the plural form for likeCount and formats the number
                // into it, so 1 gives the singular text with "1".
                binding.comments.likeCount.setText(getResources()
                        .getQuantityString(R.plurals.numberOflikes, likeCount, likeCount));
                if (user != null)
                {
                    // The liked icon shows when this user's uid is among the likes; a signed-out
                    // viewer keeps the layout's default icon.
                    binding.comments.likeButton.setImageResource(snapshot.hasChild(user.getUid())
                            ? R.drawable.ic_liked : R.drawable.ic_like);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error)
            {
            }
        };
        database.getReference("lk").child(itemId).addValueEventListener(likesListener);

        answersListener = new ValueEventListener()
        {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot)
            {
                // Each child under "cm/<id>" is one comment, the same children the comment adapter
                // lists.
                int answerCount = (int) snapshot.getChildrenCount();
                binding.comments.commentCount.setVisibility(answerCount == 0 ? View.GONE : View.VISIBLE);
                if (answerCount > 0) binding.comments.countContainer.setVisibility(View.VISIBLE);
                binding.comments.commentCount.setText(getResources()
                        .getQuantityString(R.plurals.numberOfanswers, answerCount, answerCount));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error)
            {
            }
        };
        database.getReference("cm").child(itemId).addValueEventListener(answersListener);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = CommentFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // onCreate has already set location; "qt" fills the question card and hides the learn
        // card, and any other value does the reverse.
        if (location.equals("qt"))
        {
            binding.learn.rootLayout.setVisibility(View.GONE);
            binding.questions.questionText.setText(question);
            binding.questions.nameText.setText(name);
            binding.questions.profileImage.loadProfile(name, photo);
            // A minimum resolution of 0 lets the relative text go down to seconds.
            binding.questions.dateText.setText(DateUtils.getRelativeTimeSpanString(date,
                    System.currentTimeMillis(), 0L));
        } else
        {
            binding.questions.rootLayout.setVisibility(View.GONE);
            binding.learn.questionText.setText(question);
            binding.learn.answerText.setText(getString(R.string.learn_answer, answer));
            binding.learn.explanationText.setText(explanation);
            binding.learn.versesText.setText(verses);
        }

        binding.comments.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Uses the same "cm/<id>" reference that answersListener counts, so the list and the count
        // follow the same children.
        commentAdapter = new CommentAdapter(database.getReference("cm").child(itemId), requireContext());
        binding.comments.recycler.setAdapter(commentAdapter);
        // Firebase value listeners fire once with the current data as soon as they are added, so
        // the counts fill without waiting for a change.
        showCounts();

        binding.comments.likeButton.setOnClickListener(this::onLikeClick);
        binding.comments.shareButton.setOnClickListener(this::onShareClick);
        binding.comments.sendButton.setOnClickListener(this::onSendClick);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        commentAdapter.stopListening();
        // Both listeners are removed before binding is nulled, because their callbacks write into
        // binding.
        database.getReference("lk").child(itemId).removeEventListener(likesListener);
        database.getReference("cm").child(itemId).removeEventListener(answersListener);
        binding = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The bundle MainFragment sends: "qt" carries the question's author fields, "ln" the learn
        // entry's answer, explanation and verses.
        Bundle arguments = requireArguments();
        location = arguments.getString("location");
        itemId = arguments.getString("id");
        question = arguments.getString("question");
        photo = arguments.getString("photo");
        name = arguments.getString("name");
        date = arguments.getLong("date");
        answer = arguments.getString("answer");
        explanation = arguments.getString("explanation");
        verses = arguments.getString("verses");
        // null when nobody is signed in, which is how the click handlers and likesListener treat
        // signed-out viewers.
        user = FirebaseAuth.getInstance().getCurrentUser();
        database = FirebaseDatabase.getInstance();
    }
}
