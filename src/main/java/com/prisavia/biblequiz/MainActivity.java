/*
 * Main drawer screen that sets the night mode and colour theme, inflates the layout, and links the
 * navigation drawer and toolbar to a NavController. Each drawer choice becomes a navigation whose
 * argument bundle carries a short destination code ("destination") and a menu position ("load").
 * The destination listener reads both back to set the toolbar title and the checked drawer item,
 * and it is registered only between onResume and onPause. Launch extras pick the first screen, and
 * fragment results keyed "bottomSheet" and "switchController" open the note editor or the comments
 * screen.
 */
package com.prisavia.biblequiz;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.color.DynamicColors;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.prisavia.biblequiz.bibles.AdvancedSearch;
import com.prisavia.biblequiz.util.BasicActivity;
import com.prisavia.biblequiz.util.ProfileImageView;

import app.notes.NoteEditorFragment;
import databinding.ActivityMainBinding;
import app.ui.UiHelper;
import issues.AnalyticsLogger;

import java.util.Objects;

public class MainActivity extends BasicActivity implements
        NavigationView.OnNavigationItemSelectedListener {

    /**
     * Kept in a field so that onPause removes the very object onResume added; evaluating the
     * method reference again could yield a different object that the controller would not match.
     */
    private final NavController.OnDestinationChangedListener destinationChangedListener = this::onDestinationChanged;
    /**
     * Inflated once in onCreate and read in every onStart to refresh the header.
     */
    private View navHeaderView;
    private ActivityMainBinding binding;
    private NavController navController;

    private void logUsageEvent() {
        AnalyticsLogger.logEvent(this, 39, "", currentUser);
    }

    private void onDestinationChanged(@NonNull NavController controller,
                                      @NonNull NavDestination destination, @Nullable Bundle bundle) {

        // With no bundle, or an unknown code, the title falls back to app_name and drawer item 0
        // is checked; for example, "nkjv" with load 1 gives the nkjv title and checks item 1.
        String destinationName = "";
        int defaultPosition = 0;

        if (bundle != null) {
            destinationName = bundle.getString("destination", "");
        }

        int titleResId = switch (destinationName) {
            case "kjv" -> R.string.kjv;
            case "nkjv" -> R.string.nkjv;
            case "qz" -> R.string.bible_quiz;
            case "ln" -> R.string.learn;
            case "nt" -> R.string.notes;
            case "dv" -> R.string.devotional;
            case "bk" -> R.string.bookmarks;
            case "qt" -> R.string.questions;
            case "ab" -> R.string.about;
            case "st" -> R.string.settings;
            default -> R.string.app_name;
        };

        String title = getString(titleResId);
        if (bundle != null) {
            defaultPosition = bundle.getInt("load", 0);
        }

        // navigateToMenuItem only produces positions 0 to 9, so any such destination shows the
        // toolbar again after navigateToComments hid it; positions of 10 or more leave visibility
        // as it is.
        if (defaultPosition < 10) binding.appBar.toolbar.setVisibility(View.VISIBLE);
        binding.appBar.toolbar.setTitle(title);
        // The position must be a valid index into the drawer menu.
        binding.navView.getMenu().getItem(defaultPosition).setChecked(true);
    }

    /**
     * The result bundle becomes the editor's arguments, and the editor is shown under the tag
     * "editor"; the request key is part of the fragment result listener signature.
     */
    private void showEditorSheet(@NonNull String requestKey, @NonNull Bundle result) {
        var editor = NoteEditorFragment.newInstance();
        editor.setArguments(result);
        editor.show(getSupportFragmentManager(), "editor");
    }

    private void navigateToComments(@NonNull String requestKey, @NonNull Bundle result) {
        // Hiding comes after navigate so the destination listener's handling of this navigation,
        // which can make the toolbar visible, does not undo it.
        navController.navigate(R.id.commentFragment, result);
        binding.appBar.toolbar.setVisibility(View.GONE);
    }

    private void onSignInPromptClicked(@NonNull View view) {
        startSignIn();
    }

    private void onReadyHook() {
    }

    /**
     * Maps a drawer item id to a destination code, a menu position and a graph destination; for
     * example, R.id.quiz gives "qz", 2 and quizFragment. A destinationId of 0 means no navigation,
     * but the drawer still closes.
     */
    private void navigateToMenuItem(int itemId) {
        Bundle bundle = new Bundle();
        int destinationId;

        if (itemId == R.id.kjv) {
            bundle.putString("destination", "kjv");
            bundle.putInt("load", 0);
            destinationId = R.id.pagerFragment;
        } else if (itemId == R.id.nkjv) {
            bundle.putString("destination", "nkjv");
            bundle.putInt("load", 1);
            destinationId = R.id.pagerFragment;
        } else if (itemId == R.id.quiz) {
            bundle.putString("destination", "qz");
            bundle.putInt("load", 2);
            destinationId = R.id.quizFragment;
        } else if (itemId == R.id.answers) {
            bundle.putString("destination", "ln");
            bundle.putInt("load", 3);
            destinationId = R.id.mainFragment;
        } else if (itemId == R.id.notes) {
            // Notes and bookmarks need a signed-in user; without one the sign-in snackbar shows
            // and nothing navigates.
            if (currentUser != null) {
                bundle.putString("destination", "nt");
                bundle.putInt("load", 4);
                destinationId = R.id.mainFragment;
            } else {
                showSignInPrompt();
                destinationId = 0;
            }
        } else if (itemId == R.id.devotional) {
            bundle.putString("destination", "dv");
            bundle.putInt("load", 5);
            destinationId = R.id.mainFragment;
        } else if (itemId == R.id.bookmarks) {
            if (currentUser != null) {
                bundle.putString("destination", "bk");
                bundle.putInt("load", 6);
                destinationId = R.id.mainFragment;
            } else {
                showSignInPrompt();
                destinationId = 0;
            }
        } else if (itemId == R.id.questions) {
            bundle.putString("destination", "qt");
            bundle.putInt("load", 7);
            destinationId = R.id.mainFragment;
        } else if (itemId == R.id.about) {
            bundle.putString("destination", "ab");
            bundle.putInt("load", 8);
            destinationId = R.id.mainFragment;
        } else if (itemId == R.id.settings) {
            bundle.putString("destination", "st");
            bundle.putInt("load", 9);
            destinationId = R.id.settingsFragment;
        } else {
            // Unknown ids, including a bad "location" extra, fall here and only close the drawer.
            destinationId = 0;
        }

        if (destinationId != 0) navController.navigate(destinationId, bundle);
        binding.drawerLayout.closeDrawer(GravityCompat.START);
    }

    private void showSignInPrompt() {
        // The snackbar is anchored to the content root, and its action starts sign-in through
        // onSignInPromptClicked.
        Snackbar.make(findViewById(android.R.id.content),
                        R.string.signin_prompt, Snackbar.LENGTH_LONG)
                .setAction(R.string.go, this::onSignInPromptClicked)
                .setActionTextColor(UiHelper.getThemeColor(this)).show();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        navigateToMenuItem(item.getItemId());
        // onDestinationChanged has checked the item if it navigated; returning that keeps the
        // checked item as it was when the item was refused.
        return item.isChecked();
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press first, and only a closed drawer lets the activity go
        // back.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START))
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        else super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The stored theme mode indexes this array, so 0 is light, 1 is dark and 2 follows the
        // system; any other value throws. It is set before super.onCreate so the activity is
        // created in that mode.
        AppCompatDelegate.setDefaultNightMode(new int[]{AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM}[UiHelper.getThemeMode(this)]);
        super.onCreate(savedInstanceState);
        DynamicColors.applyToActivityIfAvailable(this);

        int theme = UiHelper.getColourRes(this);
        // The colour style is layered onto the theme before inflation so the inflated views pick
        // it up.
        getTheme().applyStyle(theme, true);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.appBar.toolbar.setTitle(getString(R.string.kjv));

        setSupportActionBar(binding.appBar.toolbar);
        var toggle = new ActionBarDrawerToggle(this, binding.drawerLayout,
                binding.appBar.toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        binding.navView.setNavigationItemSelectedListener(this);
        // Gives the drawer its initial check before the destination listener is registered in
        // onResume.
        binding.navView.getMenu().getItem(0).setChecked(true);

        var navHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        navController = Objects.requireNonNull(navHost).getNavController();

        navHeaderView = binding.navView.inflateHeaderView(R.layout.nav_header_main);
        Bundle extras = getIntent().getExtras();

        // Shortcut 1 opens AdvancedSearch without navigating, 2 to 4 go to fixed drawer items, and
        // 0 or a missing shortcut uses the "location" extra as a menu id, defaulting to kjv; other
        // shortcut values navigate nowhere.
        if (extras != null) {
            switch (extras.getInt("shortcut", 0)) {
                case 1 ->
                        startActivity(new Intent(this, AdvancedSearch.class));
                case 2 -> navigateToMenuItem(R.id.nkjv);
                case 3 -> navigateToMenuItem(R.id.devotional);
                case 4 -> navigateToMenuItem(R.id.questions);
                case 0 -> navigateToMenuItem(
                        extras.getInt("location", R.id.kjv));
            }
        } else navigateToMenuItem(R.id.kjv);

        // Child fragments post results under these keys, and the listeners live as long as this
        // activity's lifecycle.
        getSupportFragmentManager().setFragmentResultListener("bottomSheet", this, this::showEditorSheet);
        getSupportFragmentManager().setFragmentResultListener("switchController", this, this::navigateToComments);

        onReadyHook();
        // Initializing a Firebase app under a name that already exists throws, so the named app is
        // created only if a previous onCreate has not already made it.
        if (FirebaseApp.getApps(this).stream().noneMatch(app -> app.getName().equals("torvetec")))
            FirebaseApp.initializeApp(this, FirebaseOptions.fromResource(this), "torvetec");
        logUsageEvent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While paused, navigations do not update the title or the checked drawer item.
        navController.removeOnDestinationChangedListener(destinationChangedListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        navController.addOnDestinationChangedListener(destinationChangedListener);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so the header follows sign-in changes made while the activity was
        // stopped.
        var headerImage = (ProfileImageView) navHeaderView.findViewById(R.id.image);
        TextView nameText = navHeaderView.findViewById(R.id.name);

        if (currentUser == null) {
            nameText.setText(R.string.app_name);
            headerImage.loadProfile(getString(R.string.app_name), null);
        } else {
            String displayName = currentUser.getDisplayName();
            Uri uri = currentUser.getPhotoUrl();
            nameText.setText(displayName);
            // A missing photo URL is passed as null so the profile view can draw from the name
            // alone.
            headerImage.loadProfile(displayName, uri == null ? null : String.valueOf(uri));
        }
    }
}
