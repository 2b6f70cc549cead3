/*
 * Drives MainActivity's navigation. The tests cover the drawer items with the screens and toolbar
 * titles they select, the start screen, launch intents with shortcut or location extras,
 * signed-out prompts, and the comment screen reached through a fragment result. Helpers read the
 * toolbar title, the checked drawer item and the primary fragment of the navigation host. select
 * calls the activity's drawer handler directly and idles, so navigation finishes before each
 * check.
 */
package com.prisavia.biblequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.prisavia.biblequiz.bibles.AdvancedSearch;
import com.prisavia.biblequiz.quiz.QuizFragment;
import com.prisavia.biblequiz.util.SettingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestApp.reset();
    }

    private static CharSequence title(MainActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle();
    }

    private static Menu drawerMenu(MainActivity activity) {
        return ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
    }

    /**
     * Returns the index of the first checked drawer item, or -1 when none is checked.
     */
    private static int checkedIndex(MainActivity activity) {
        Menu menu = drawerMenu(activity);
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isChecked()) return i;
        }
        return -1;
    }

    /**
     * The visible screen is the primary navigation fragment in the host's child fragment manager,
     * not a fragment of the activity's own manager.
     */
    private static Fragment screen(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Calls the handler that the drawer would call, then idles so the navigation completes; it
     * returns the activity so calls can be chained.
     */
    private static MainActivity select(MainActivity activity, int itemId) {
        activity.onNavigationItemSelected(drawerMenu(activity).findItem(itemId));
        TestApp.idle();
        return activity;
    }

    /**
     * Collects, depth first from view, the text of every view with the given id; each such view is
     * cast to TextView, so the id must belong to one.
     */
    private static List<String> texts(View view, int id) {
        List<String> found = new ArrayList<>();
        if (view.getId() == id) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) found.addAll(texts(group.getChildAt(i), id));
        }
        return found;
    }

    /** Lets the drawer's slide finish: the clock moves on and a frame is drawn. */
    private static void settle(DrawerLayout drawer) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        TestApp.idle();
    }

    @Test
    public void startShowsKjvPagerWithBooks() {
        MainActivity activity = TestApp.start();
        // The default start opens KJV, the first drawer item, on the pager.
        assertEquals("KJV", title(activity));
        assertEquals(0, checkedIndex(activity));
        assertTrue(activity.findViewById(R.id.drawer_layout) instanceof DrawerLayout);
        assertTrue(screen(activity) instanceof PagerFragment);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("New Testament", tabs.getTabAt(0).getText());
        assertEquals("Old Testament", tabs.getTabAt(1).getText());
        RecyclerView books = activity.findViewById(R.id.recycler);
        // The New Testament tab comes first and lists 27 books, with Matthew first.
        assertEquals(27, books.getAdapter().getItemCount());
        assertEquals("Matthew", texts(books, R.id.number).get(0));
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity activity = TestApp.signIn(TestApp.start(), "Ruth Moab", "ruth@example.org");
        // One expected screen class per drawer item, in menu order: the two pager items, the quiz,
        // six items sharing MainFragment, and settings last.
        Class<?>[] screens = {PagerFragment.class, PagerFragment.class, QuizFragment.class,
                MainFragment.class, MainFragment.class, MainFragment.class, MainFragment.class,
                MainFragment.class, MainFragment.class, SettingsFragment.class};
        Menu menu = drawerMenu(activity);
        // The array must match the menu's size, so a new drawer item needs a new entry here.
        assertEquals(screens.length, menu.size());
        for (int i = 0; i < menu.size(); i++) {
            select(activity, menu.getItem(i).getItemId());
            // Each item's title becomes the toolbar title, and the item is checked at its own
            // index.
            assertEquals(menu.getItem(i).getTitle(), title(activity));
            assertEquals(i, checkedIndex(activity));
            assertEquals(screens[i], screen(activity).getClass());
            // The two pager items differ in the destination the pager records, kjv or nkjv.
            if (i < 2) assertEquals(i == 0 ? "kjv" : "nkjv", PagerFragment.getDestination());
        }
    }

    @Test
    public void signedOutNotesAndBookmarksPromptAndBackClosesDrawer() {
        MainActivity activity = TestApp.start();
        // Starting from Questions, at index 7, makes it visible in the title and the checked item
        // when a prompt keeps the screen.
        select(activity, R.id.questions);
        for (int item : new int[]{R.id.notes, R.id.bookmarks}) {
            select(activity, item);
            assertEquals("Questions", title(activity));
            assertEquals(7, checkedIndex(activity));
            // Exactly one snackbar text is present, the sign-in prompt, and the title and checked
            // item stay on Questions.
            assertEquals(List.of("Sign in to continue"), texts(activity.getWindow().getDecorView(),
                    com.google.android.material.R.id.snackbar_text));
        }
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The drawer is opened without animation, so it is fully open before back is pressed.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Back with the drawer open closes the drawer and leaves the activity running on the same
        // screen.
        assertFalse(activity.isFinishing());
        assertEquals("Questions", title(activity));
    }

    @Test
    public void shortcutAndLocationExtras() {
        // Shortcut 1 starts the advanced search activity on top, while the activity itself shows
        // KJV.
        MainActivity search = TestApp.start(new Intent().putExtra("shortcut", 1));
        assertEquals(AdvancedSearch.class.getName(),
                shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        assertEquals("KJV", title(search));
        String[] shortcuts = {"NKJV", "Devotional", "Questions"};
        // Shortcuts 2, 3 and 4 open NKJV, Devotional and Questions.
        for (int i = 0; i < shortcuts.length; i++) {
            assertEquals(shortcuts[i], title(TestApp.start(new Intent().putExtra("shortcut", i + 2))));
        }
        // A location extra holding a drawer item id opens that item's screen.
        MainActivity widget = TestApp.start(new Intent().putExtra("location", R.id.kjv));
        assertEquals("KJV", title(widget));
        assertTrue(screen(widget) instanceof PagerFragment);
        MainActivity message = TestApp.start(new Intent().putExtra("location", R.id.questions));
        assertEquals("Questions", title(message));
        assertEquals(7, checkedIndex(message));
        MainActivity settings = TestApp.start(new Intent().putExtra("location", R.id.settings));
        assertEquals("Settings", title(settings));
        assertTrue(screen(settings) instanceof SettingsFragment);
    }

    @Test
    public void unknownItemsAndCodesKeepTheScreen() {
        MainActivity activity = select(TestApp.start(), R.id.about);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // An id that no drawer item has still closes the drawer, but About stays in place at index
        // 8.
        activity.onNavigationItemSelected(new RoboMenuItem(R.id.toolbar));
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals("About", title(activity));
        assertEquals(8, checkedIndex(activity));
        // An unknown shortcut code, an unknown location id and an unrelated extra all fall back to
        // the default start: KJV at index 0, with no other activity started.
        for (Intent intent : new Intent[]{new Intent().putExtra("shortcut", 9),
                new Intent().putExtra("location", R.id.toolbar), new Intent().putExtra("other", 1)}) {
            MainActivity started = TestApp.start(intent);
            assertEquals("KJV", title(started));
            assertEquals(0, checkedIndex(started));
            assertTrue(screen(started) instanceof PagerFragment);
            assertNull(shadowOf(started).getNextStartedActivity());
        }
    }

    @Test
    public void commentScreenShowsAppNameAndBackRestoresTheDrawerScreen() {
        MainActivity activity = select(TestApp.start(), R.id.questions);
        Bundle comment = new Bundle();
        comment.putString("id", "q1");
        comment.putString("question", "Who built the ark?");
        comment.putString("location", "qt");
        // A fragment result holding a question id, its text and a database location switches to
        // the comment screen.
        activity.getSupportFragmentManager().setFragmentResult("switchController", comment);
        TestApp.idle();
        assertTrue(screen(activity) instanceof CommentFragment);
        // The comment screen sets the toolbar title to the app name and hides the toolbar.
        assertEquals("Bible Study", title(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());
        // Back restores the toolbar and the Questions screen, with its drawer item checked.
        activity.onBackPressed();
        TestApp.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
        assertEquals("Questions", title(activity));
        assertEquals(7, checkedIndex(activity));
    }
}
