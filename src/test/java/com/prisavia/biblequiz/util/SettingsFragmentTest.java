/*
 * Checks that choices made on the settings screen are stored and take effect when the main screen
 * starts again. openSettings reaches the screen through the drawer handler. tap clicks a
 * preference row by its title and, for a list preference, picks an entry in the dialog it opens.
 * relaunched follows the restart of the main activity. The theme choice changes process-wide night
 * mode, so tearDown sets it back to following the system for later tests.
 */
package com.prisavia.biblequiz.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavia.biblequiz.MainActivity;
import com.prisavia.biblequiz.R;
import com.prisavia.biblequiz.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.ui.UiHelper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Before
    public void setUp() {
        TestApp.reset();
    }

    @After
    public void tearDown() {
        // AppCompatDelegate keeps the default night mode in static state, which outlives this
        // test's activities.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static SettingsFragment openSettings(MainActivity activity) {
        activity.onNavigationItemSelected(((com.google.android.material.navigation.NavigationView)
                activity.findViewById(R.id.nav_view)).getMenu().findItem(R.id.settings));
        TestApp.idle();
        // The settings screen is the nav host's primary navigation fragment, not a direct child of
        // the activity's fragment manager.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        return (SettingsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps the row with this title; a list preference's choice is then picked in its dialog. */
    private static void tap(SettingsFragment settings, String title, int choice) {
        ViewGroup list = settings.getListView();
        // Only rows that are currently children of the list are searched, and every row with a
        // matching title is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView titleView = list.getChildAt(i).findViewById(android.R.id.title);
            if (titleView != null && title.contentEquals(titleView.getText())) {
                list.getChildAt(i).performClick();
            }
        }
        TestApp.idle();
        // A negative choice stands for a row that toggles in place, as a switch does, so no dialog
        // is read.
        if (choice >= 0) {
            ListView choices = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            // The choice is passed as both the position and the id of the clicked item, with no
            // view.
            choices.performItemClick(null, choice, choice);
            TestApp.idle();
        }
    }

    /** Settings relaunch the main screen at the settings page; starts what was asked. */
    private static MainActivity relaunched(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A failure here means the settings change did not restart the main activity.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return TestApp.start(intent);
    }

    @Test
    public void settingsAreAppliedOnReturn() {
        MainActivity activity = TestApp.start();
        SettingsFragment settings = openSettings(activity);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);

        // Entry 4 of the colour list is stored as "Blue"; the relaunched screen opens on the
        // settings page with the blue colour resource as its theme colour.
        tap(settings, "Colour", 4);
        assertEquals("Blue", preferences.getString("colour", null));
        MainActivity blue = relaunched(activity);
        assertEquals("Settings", ((Toolbar) blue.findViewById(R.id.toolbar)).getTitle());
        assertEquals(ContextCompat.getColor(blue, R.color.blue), UiHelper.getThemeColor(blue));

        tap(settings, "Sounds", -1);
        assertTrue(preferences.getBoolean("sounds", false));
        // The relaunch is checked and started, but the click below is made on a new TestApp.start.
        relaunched(activity);
        // A tap on a book plays the click (Robolectric needs to be told the sound's length).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Each player the app creates is recorded, so the first one is the player for the click
        // sound.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        RecyclerView books = TestApp.start().findViewById(R.id.recycler);
        books.getChildAt(0).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        // Entry 0 of the theme list is stored as "Dark", after which the default night mode is yes
        // and a newly started activity reports dark mode.
        tap(settings, "Theme", 0);
        assertEquals("Dark", preferences.getString("themes", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(UiHelper.isDarkMode(TestApp.start()));
    }
}
