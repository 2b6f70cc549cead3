/*
 * Shows one list screen picked by the "destination" argument, which onCreate reads and which then
 * selects the database node, layout manager, FAB state, menu items and, on each resume, the
 * adapter that fills the shared RecyclerView. Item taps and the add button open nothing directly:
 * they copy the item's fields into a Bundle and post it as a fragment result on the activity's
 * fragment manager under "bottomSheet" or "switchController". Google sign-in runs through an
 * activity-result launcher into Firebase Auth. onResume attaches listeners and onPause detaches
 * them, so the two must stay paired.
 */
package com.prisavia.biblequiz;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.prisavia.biblequiz.about.AboutModel;
import com.prisavia.biblequiz.devotional.DevotionalModel;
import com.prisavia.biblequiz.learn.LearnModel;
import com.prisavia.biblequiz.notes.NotesModel;
import com.prisavia.biblequiz.questions.QuestionModel;

import about.AboutAdapter;
import bible.BibleAdapter;
import app.bookmarks.BookmarkAdapter;
import app.databinding.MainFragmentBinding;
import devotionals.DevotionalAdapter;
import issues.IssuesDialogFragment;
import app.learn.list.LearnAdapter;
import app.learn.list.LearnDatabase;
import notes.NotesAdapter;
import app.ui.adapters.QuestionAdapter;
import app.ui.BibleBooks;
import app.ui.EdgeSpacingDecoration;
import app.ui.UiHelper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class MainFragment extends Fragment
{
    /**
     * View binding, set in onCreateView and set to null in onDestroyView, so any code that touches
     * it must run while the view exists.
     */
    private MainFragmentBinding binding;

    /**
     * Layout manager currently on the recycler; the toggle menu item replaces it with a new
     * instance rather than changing it.
     */
    private RecyclerView.LayoutManager layoutManager;

    private FirebaseAuth auth;

    /**
     * Firebase user read once in onCreate. Null means signed out: the add button then prompts for
     * sign-in on "qt" and "dv", and the user menu item shows the sign-in title.
     */
    private FirebaseUser user;

    /**
     * Node named after destination, e.g. destination "qt" reads the top-level "qt" node; the "nt"
     * and "bk" adapters receive its child named by userId.
     */
    private DatabaseReference databaseReference;

    /**
     * Stays null when nobody is signed in, so the "nt" and "bk" cases in loadContent need a
     * signed-in user.
     */
    private String userId;

    private DevotionalAdapter devotionalAdapter;

    private QuestionAdapter questionAdapter;

    private NotesAdapter notesAdapter;

    private BookmarkAdapter bookmarkAdapter;

    private LearnAdapter learnAdapter;

    /**
     * Holds only the listener from the latest loadContent, which onPause removes; each resume
     * therefore has to be followed by a pause before the next resume.
     */
    private ValueEventListener valueEventListener;

    /**
     * Screen key from the arguments, e.g. "nt", "qt", "dv", "bk", "ln", "ab", "Bible0" or
     * "Bible1"; most methods switch on it, and it also names the database node.
     */
    private String destination;

    /**
     * Formatted in onCreate; shown as a row in the about list and passed in the feedback dialog's
     * arguments.
     */
    private String version;

    private GoogleSignInClient signInClient;

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created; every result goes to handleSignInResult.
     */
    private final ActivityResultLauncher<Intent> signInLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::handleSignInResult);

    /**
     * getResult throws ApiException when the intent carries no signed-in account, which ends in a
     * toast; a non-null account goes on to Firebase.
     */
    private void handleSignInResult(ActivityResult result)
    {
        Task<GoogleSignInAccount> task =
                GoogleSignIn.getSignedInAccountFromIntent
                        (result.getData());
        try
        {
            final GoogleSignInAccount account = task.getResult(ApiException.class);
            if (account != null)
            {
                firebaseAuthWithGoogle(account);
            }
        } catch (ApiException e)
        {
            // Google Sign In failed, update UI appropriately
            UiHelper.showToast(requireActivity(), getString(R.string.sign_in_fail));
        }
    }

    private final View.OnClickListener noteClickListener = this::openNote;

    /**
     * The adapter's ViewHolder is stored as the clicked view's tag, and its adapter position
     * indexes the adapter's current note list, so the adapter must set that tag.
     */
    private void openNote(View v)
    {
        int position = ((RecyclerView.ViewHolder) v.getTag()).getAdapterPosition();
        NotesModel notesModel = notesAdapter.getNotes().get(position);
        Bundle bundle = new Bundle();
        String id = notesModel.getId();
        String title = notesModel.getT();
        String description = notesModel.getH();
        int color = notesModel.getC();
        long date = notesModel.getDt();

        bundle.putString("id", id);
        bundle.putString("title", title);
        bundle.putString("description", description);
        bundle.putLong("date", date);
        bundle.putInt("colour", color);
        // "location" tells the receiver which kind of item the sheet is for, and "creation" false
        // marks an existing note, whereas onAddClick sends true.
        bundle.putString("location", "nt");
        bundle.putBoolean("creation", false);
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        fragmentManager.setFragmentResult("bottomSheet", bundle);
    }

    private final View.OnClickListener devotionalClickListener = this::openDevotionalDetail;

    /**
     * Click handler for the extended FAB's apps button: plays the click sound, then opens the URL
     * held in a string resource.
     */
    private void openDevPage(View view)
    {
        UiHelper.playSound(requireActivity());
        openUrl(getString(R.string.dev_page));
    }

    private void openAppUrl(View view)
    {
        UiHelper.playSound(requireActivity());
        openUrl(getString(R.string.app_url));
    }

    /**
     * FAB handler: plays the click sound, then acts by destination; for any destination that is
     * not listed, nothing happens after the sound.
     */
    private void onAddClick(View view)
    {
        UiHelper.playSound(requireActivity());
        switch (destination)
        {
            // For "nt" this sends no existing fields, so the sheet opens empty; unlike "qt" and
            // "dv", there is no sign-in check on this branch.
            case "nt":
                Bundle bundle = new Bundle();
                bundle.putBoolean("creation", true);
                bundle.putString("location", "nt");
                requireActivity().getSupportFragmentManager().
                        setFragmentResult("bottomSheet", bundle);
                break;
            case "qt":
                // A user is required here because submitQuestion reads the user's photo, name and
                // email.
                if (user == null)
                {
                    showSignInPrompt();
                } else
                {
                    showAskQuestionDialog();

                }
                break;
            case "dv":
                if (user == null)
                {
                    showSignInPrompt();
                } else
                {
                    Bundle bundle1 = new Bundle();
                    bundle1.putBoolean("creation", true);
                    bundle1.putString("location", "dv");
                    requireActivity().getSupportFragmentManager().
                            setFragmentResult("bottomSheet", bundle1);
                }
                break;
        }
    }

    /**
     * Passes the fixed "os" and "app" integers and the formatted version to the issues dialog as
     * its arguments.
     */
    private void showFeedbackDialog(View view)
    {
        IssuesDialogFragment issuesDialogFragment = IssuesDialogFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putInt("os", 0);
        bundle.putInt("app", 3);
        bundle.putString("version", version);
        issuesDialogFragment.setArguments(bundle);
        issuesDialogFragment.show(requireActivity().getSupportFragmentManager(), "torvetec");
    }

    /**
     * Takes a View only so that it can serve as the Snackbar action's click listener; the result
     * arrives in handleSignInResult.
     */
    private void startSignIn(View view)
    {
        signInLauncher.launch(signInClient.getSignInIntent());
    }

    /**
     * List order follows the order of the addAll calls: all gospels, then acts, then epistles,
     * then revelation.
     */
    private void showNewTestament()
    {
        ArrayList<String> books = new ArrayList<>();
        books.addAll(BibleBooks.gospels);
        books.addAll(BibleBooks.acts);
        books.addAll(BibleBooks.epistles);
        books.addAll(BibleBooks.revelation);
        BibleAdapter bibleAdapter = new BibleAdapter(getContext(), books);
        binding.recycler.setAdapter(bibleAdapter);
    }
    /**
     * Same as showNewTestament, with the law, history, poetry, major and minor groups, in that
     * order.
     */
    private void showOldTestament()
    {
        ArrayList<String> books = new ArrayList<>();
        books.addAll(BibleBooks.law);
        books.addAll(BibleBooks.history);
        books.addAll(BibleBooks.poetry);
        books.addAll(BibleBooks.major);
        books.addAll(BibleBooks.minor);
        BibleAdapter bibleAdapter = new BibleAdapter(getContext(), books);
        binding.recycler.setAdapter(bibleAdapter);
    }


    /**
     * Anchored to the activity's content view rather than to this fragment's layout; the action
     * runs startSignIn.
     */
    private void showSignInPrompt()
    {
        Snackbar snackbar = Snackbar.make(requireActivity().findViewById(android.R.id.content),
                R.string.signin_prompt,
                Snackbar.LENGTH_LONG).setAction(R.string.go, this::startSignIn);
        snackbar.setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
        snackbar.show();
    }

    /**
     * Makes the extended FAB panel visible again after loadContent hid it, and fills the rights
     * text with the current year from LocalDate.
     */
    private void showAbout()
    {
        binding.extFab.rootLayout.setVisibility(View.VISIBLE);
        String rights = getString(R.string.rights, LocalDate.now().getYear());
        List<AboutModel> aboutModels = new ArrayList<>();
        aboutModels.add(new AboutModel(getString(R.string.attrib),
                getString(R.string.thanks)));
        aboutModels.add(new AboutModel(getString(R.string.app_permissions),
                getString(R.string.perm_rationale)));
        aboutModels.add(new AboutModel(getString(R.string.app_version),
                version));
        aboutModels.add(new AboutModel(getString(R.string.developers), rights));
        aboutModels.add(new AboutModel(getString(R.string.feedback),
                getString(R.string.comms)));
        AboutAdapter adapter = new AboutAdapter(getContext(), aboutModels);
        binding.recycler.setAdapter(adapter);
    }

    /**
     * Inflates with a null parent because the dialog supplies the parent, which is why the lint
     * warning is suppressed.
     */
    @SuppressLint("InflateParams")
    private void showAskQuestionDialog()
    {
        MaterialAlertDialogBuilder builder = new
                MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme);
        LayoutInflater inflater = LayoutInflater.from(requireActivity());
        View dialogView = inflater.inflate(R.layout.dialog_question, null);
        final EditText item = dialogView.findViewById(R.id.item);
        item.requestFocus();
        // The positive button hands the EditText to submitQuestion; the negative button cancels
        // the dialog.
        builder.setPositiveButton(R.string.ask, (di, i) -> submitQuestion(item, di, i))
                .setNegativeButton(R.string.cancel, MainFragment::dismissDialog);
        builder.setView(dialogView);
        builder.create().show();
    }

    /**
     * Runs on every onResume, so each return to the screen builds a new adapter; the extended FAB
     * panel is hidden first, and only the "ab" branch shows it again.
     */
    private void loadContent()
    {
        binding.extFab.rootLayout.setVisibility(View.GONE);
        switch (destination)
        {
            case "ab":
                showAbout();
                break;
            case "Bible0":
                showNewTestament();
                break;
            case "Bible1":
                showOldTestament();
                break;

            case "dv":
                devotionalAdapter = new DevotionalAdapter(databaseReference,
                        getContext());
                binding.recycler.setAdapter(devotionalAdapter);
                devotionalAdapter.setOnItemClickListener(devotionalClickListener);
                break;
            case "qt":
                questionAdapter = new QuestionAdapter(databaseReference,
                        getContext());
                binding.recycler.setAdapter(questionAdapter);
                questionAdapter.setOnItemClickListener(questionClickListener);
                break;
            case "nt":
                notesAdapter = new NotesAdapter(databaseReference.child(userId),
                        getContext());
                binding.recycler.setAdapter(notesAdapter);
                notesAdapter.setItemClickListener(noteClickListener);
                break;
            case "bk":
                bookmarkAdapter = new BookmarkAdapter(databaseReference.child(userId),
                        getContext());
                binding.recycler.setAdapter(bookmarkAdapter);
                break;
            case "ln":
                LearnDatabase database = new LearnDatabase(requireActivity());
                // Opening a writable database creates it if needed before loadModels reads it.
                database.getWritableDatabase();
                // Seeds the questions only when the table is empty, then loads again so the
                // adapter gets the seeded rows.
                if (database.loadModels().size() == 0)
                {
                    database.populateQuestions();
                }
                List<LearnModel> modelList = database.loadModels();
                learnAdapter = new LearnAdapter(modelList,
                        requireActivity());
                binding.recycler.setAdapter(learnAdapter);
                learnAdapter.setOnItemClickListener(learnClickListener);
                break;
        }

        // set view visibility
        valueEventListener = new ValueEventListener()
        {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot)
            {
                // The empty view follows whether the destination node itself holds any data.
                binding.empty.setVisibility(snapshot.exists() ? View.GONE : View.VISIBLE);

            }

            // Database errors leave the empty view as it is.
            @Override
            public void onCancelled(@NonNull DatabaseError error)
            {
            }
        };
        // A new listener is added on each resume and removed in onPause, so it never reaches a
        // destroyed view.
        databaseReference.addValueEventListener(valueEventListener);
    }

    /**
     * The ID token is present because onCreate called requestIdToken; the completion listener is
     * scoped to the activity, so it is removed when the activity stops.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount acct)
    {
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        auth.signInWithCredential(credential)
                .addOnCompleteListener(requireActivity(), this::onSignInComplete);
    }

    /**
     * Starts the intent only when some app can handle it, so without a handler the click does
     * nothing instead of throwing ActivityNotFoundException.
     */
    private void openUrl(String url)
    {
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        if (intent.resolveActivity(requireActivity().getPackageManager()) != null)
        {
            startActivity(intent);
        }
    }

    /**
     * The profile fields and a new push key are read before the emptiness check. Only text that is
     * not blank after trimming is written under that key and reported; for example, "  " sets an
     * error on the field instead. A missing photo URL becomes the string "null" through
     * String.valueOf.
     */
    private void submitQuestion(final EditText item, DialogInterface di, int arg)
    {
        final String question = item.getText().toString();
        boolean empty = question.trim().length() == 0;
        final String photo = String.valueOf(user.getPhotoUrl());
        String displayName = user.getDisplayName();
        // push().getKey() creates a unique key on the client without writing anything.
        String id = databaseReference.push().getKey();
        String author = user.getEmail();
        long date = System.currentTimeMillis();
        if (!empty)
        {
            QuestionModel model = new QuestionModel(id, question, photo, displayName, date,
                    author);
            databaseReference.child(id).setValue(model);
            UiHelper.saveFmsReport(id, getString(R.string.asked, displayName),
                    question, "", "2");
        } else
        {
            item.setError(getString(R.string.error));
        }
    }

    /**
     * Static because it uses no fragment state; it matches the dialog button listener signature.
     */
    private static void dismissDialog(DialogInterface di, int arg)
    {
        di.cancel();
    }

    /**
     * On success a new MainActivity is started, since this fragment reads the current user only
     * once, in onCreate.
     */
    private void onSignInComplete(Task<AuthResult> task)
    {
        if (task.isSuccessful())
        {
            startActivity(new Intent(requireActivity(), MainActivity.class));
        } else
        {
            UiHelper.showToast(requireActivity(), getString(R.string.sign_in_fail));
        }
    }

    /**
     * Finds the item the same way openNote does, through the ViewHolder tag and adapter position,
     * then posts the devotional's fields with "creation" false under "bottomSheet".
     */
    private void openDevotionalDetail(View v)
    {
        int position = ((RecyclerView.ViewHolder) v.getTag()).getAdapterPosition();
        DevotionalModel devotionalModel = devotionalAdapter.getItems().get(position);
        Bundle bundle = new Bundle();

        String id = devotionalModel.getI();
        String title = devotionalModel.getT();
        String description = devotionalModel.getM();
        String photo = devotionalModel.getP();
        String authorName = devotionalModel.getN();
        String author = devotionalModel.getE();
        long date = devotionalModel.getD();
        String country = devotionalModel.getC();

        bundle.putString("id", id);
        bundle.putString("title", title);
        bundle.putString("description", description);
        bundle.putString("photo", photo);
        bundle.putString("name", authorName);
        bundle.putLong("date", date);
        bundle.putString("email", author);
        bundle.putString("country", country);
        bundle.putString("location", "dv");
        bundle.putBoolean("creation", false);
        requireActivity().getSupportFragmentManager().setFragmentResult("bottomSheet", bundle);
    }

    private final View.OnClickListener questionClickListener = this::openQuestionDetail;

    /**
     * Unlike notes and devotionals, a question is posted under "switchController" instead of
     * "bottomSheet", and a short toast is shown as well.
     */
    private void openQuestionDetail(View view)
    {
        int position = ((RecyclerView.ViewHolder) view.getTag()).getAdapterPosition();
        QuestionModel questionModel = questionAdapter.getQuestions().get(position);
        Bundle bundle = new Bundle();
        String id = questionModel.getId();
        String question = questionModel.getQ();
        String photo = questionModel.getP();
        String authorName = questionModel.getN();
        long date = questionModel.getDt();
        String author = questionModel.getA();

        bundle.putString("id", id);
        bundle.putString("question", question);
        bundle.putString("photo", photo);
        bundle.putString("name", authorName);
        bundle.putLong("date", date);
        bundle.putString("author", author);
        bundle.putString("location", "qt");

        requireActivity().getSupportFragmentManager().setFragmentResult("switchController", bundle);
        Toast.makeText(requireContext(), "questioning", Toast.LENGTH_SHORT).show();

    }


    private final View.OnClickListener learnClickListener = this::openLearnDetail;
    /**
     * Also posts under "switchController", with "location" "ln" so the receiver can tell a learn
     * item from a question.
     */
    private void openLearnDetail(View view)
    {
        int position = ((RecyclerView.ViewHolder) view.getTag()).getAdapterPosition();
        LearnModel learnModel = learnAdapter.getItems().get(position);
        // The learn item id comes from its place in the whole list plus "x", for example "3x", as
        // the card's likes and comments do.
        String id =  learnAdapter.getKey(learnModel);
        Bundle bundle = new Bundle();
        String question = learnModel.getQuestion();
        String answer = learnModel.getAnswer();
        String explanation = learnModel.getExplanation();
        String verses = learnModel.getVerses();

        bundle.putString("id",id);
        bundle.putString("answer",answer);
        bundle.putString("question",question);
        bundle.putString("explanation",explanation);
        bundle.putString("verses",verses);
        bundle.putString("location","ln");

        requireActivity().getSupportFragmentManager().setFragmentResult("switchController",bundle);

    }

    //constructor
    public MainFragment()
    {
        // Required empty public constructor
    }


    /**
     * Clears every item for "ab", so the about screen has no menu; onPrepareOptionsMenu skips "ab"
     * for the same reason.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        if (destination.equals("ab"))
        {
            menu.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        binding = MainFragmentBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.adView.loadAd(adRequest);

        // The about screen keeps only the issues button on the extended FAB panel.
        if (destination.equals("ab"))
        {
            binding.extFab.appsButton.hide();
            binding.extFab.rateButton.hide();
        }

        // "nt", "Bible0" and "Bible1" start as a two-column grid and every other destination as a
        // single list; the toggle item can switch it later.
        layoutManager = (destination.equals("nt") || destination.equals("Bible0") || destination.equals("Bible1")) ? new GridLayoutManager(getContext(), 2) : new LinearLayoutManager(getContext());
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setNestedScrollingEnabled(false);
        binding.recycler.setItemAnimator(new DefaultItemAnimator());
        int spacing = getResources().getDimensionPixelSize(R.dimen.one);
        // A new recycler is inflated with each view, so this decoration is added only once per
        // recycler.
        binding.recycler.addItemDecoration(new EdgeSpacingDecoration(spacing));


        // Set Scroll Events for FAB
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy)
            {
                // A positive dy means the content moved toward its end: the FAB hides then and
                // shows again on an upward scroll, while dy of 0 changes nothing.
                if (dy > 0)
                {
                    // Scrolling down
                    if (binding.fab.button.isShown())
                    {
                        binding.fab.button.hide();
                    }
                } else if (dy < 0)
                {
                    // Scrolling up
                    if (!binding.fab.button.isShown())
                    {
                        binding.fab.button.show();
                    }
                }
            }
        });

        // configure fab
        switch (destination)
        {
            // "nt", "qt" and "dv" share the default branch, so any destination that is not listed
            // also shows the FAB.
            case "nt":
            case "qt":
            case "dv":
            default:
                binding.fab.button.show();
                break;
            // These destinations have no add action in onAddClick, so their FAB starts hidden.
            case "ab":
            case "bk":
            case "Bible0":
            case "Bible1":
            case "ln":
                binding.fab.button.hide();
                break;
        }

        // set onclick listeners
        binding.extFab.appsButton.setOnClickListener(this::openDevPage);
        binding.extFab.rateButton.setOnClickListener(this::openAppUrl);
        binding.fab.button.setOnClickListener(this::onAddClick);
        binding.extFab.issuesButton.setOnClickListener(this::showFeedbackDialog);

        return root;
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        binding = null;
    }

    // Filter the current list when a search query is submitted
    public void setupSearch(SearchView searchView)
    {

        // Filters only when a query is submitted; onQueryTextChange returns false, so typing is
        // left to the SearchView's default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
           @Override
            public boolean onQueryTextSubmit(String query)
            {
                Filter filter;
                // Uses the Filter of the adapter that loadContent built for this destination;
                // destinations without a filterable adapter consume the submit without filtering.
                switch (destination)
                {
                    case "nt":
                        filter = notesAdapter.getFilter();
                        break;
                    case "qt":
                        filter = questionAdapter.getFilter();
                        break;
                    case "dv":
                        filter = devotionalAdapter.getFilter();
                        break;
                    case "ln":
                        filter = learnAdapter.getFilter();
                        break;
                    case "bk":
                        filter = bookmarkAdapter.getFilter();
                        break;
                    default:
                        return true;
                }
                filter.filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s)
            {
                return false;
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        // Switches between a two-column grid and a single list by putting a new manager on the
        // recycler; the check is on GridLayoutManager first because it extends
        // LinearLayoutManager.
        if (item.getItemId() == R.id.toggle)
        {
            RecyclerView.LayoutManager current = binding.recycler.getLayoutManager();
            if (current instanceof GridLayoutManager)
            {
                layoutManager = new LinearLayoutManager(getContext());

            } else if (current instanceof LinearLayoutManager)
            {
                layoutManager = new GridLayoutManager(getContext(), 2);
            }
            binding.recycler.setLayoutManager(layoutManager);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs whenever the menu is prepared, so the search listener is set again each time; it needs
     * search, toggle and user items in the menu.
     */
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu)
    {
        // set menu item visibility
        if (!destination.equals("ab"))
        {

            MenuItem search = menu.findItem(R.id.search);
            MenuItem toggle = menu.findItem(R.id.toggle);
            MenuItem userMenuItem = menu.findItem(R.id.user);

            SearchView searchView = (SearchView) search.getActionView();
            searchView.animate();
            setupSearch(searchView);

            // The grid/list toggle is shown only for "nt", "dv" and "bk".
            switch (destination)
            {
            case "nt":
            case "dv":
            case "bk":
                toggle.setVisible(true);
                break;
            default:
                toggle.setVisible(false);
                break;
            }

            userMenuItem.setVisible(true);
            // The title comes from the user read in onCreate, so it changes only after the
            // fragment is created again.
            userMenuItem.setTitle(getString(user == null ?
                    R.string.signin :
                    R.string.signout));
        }
    }

    @Override
    public void onResume()
    {
        // Paired with onPause: loadContent attaches the listeners that onPause removes.
        super.onResume();
        loadContent();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Removes the value listener first, then the listeners of the adapter for this
        // destination; "ab", "Bible0" and "Bible1" need no adapter cleanup.
        databaseReference.removeEventListener(valueEventListener);
        switch (destination)
        {
            case "nt":
                notesAdapter.removeChildListener();
                break;
            case "qt":
                questionAdapter.release();
                break;
            case "dv":
                devotionalAdapter.detachListeners();
                break;
            case "bk":
                bookmarkAdapter.detachListener();
                break;
            case "ln":
                learnAdapter.detachListeners();
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // destination has to be set here before any other callback, because view creation, menus
        // and both lifecycle switches depend on it.
        setHasOptionsMenu(true);
        // Read values from the "arguments" bundle
        Bundle arguments = getArguments();
        if (arguments != null)
        {
            destination = arguments.getString("destination");
        }
        auth = FirebaseAuth.getInstance();
        // Read once; signing in or out after this point does not update the field.
        user = auth.getCurrentUser();
        if (user != null)
        {
            userId = user.getUid();
        }

        // The destination argument doubles as the name of the database node.
        databaseReference = FirebaseDatabase.getInstance().getReference(destination);

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.web_client))
                .requestEmail()
                .build();
        // The client asks for an ID token for the web client ID from resources, which
        // firebaseAuthWithGoogle needs.
        signInClient = GoogleSignIn.getClient(requireActivity(), gso);
        // Fills the version resource with a fixed string and a fixed number.
        version = getString(R.string.version, "5.6.1.7", 39);
    }
}
