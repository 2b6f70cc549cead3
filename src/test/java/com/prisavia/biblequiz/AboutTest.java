/*
 * Drives the about page and checks its list entries and the handlers that open the developer and
 * app web pages. It also checks the issues dialog, which stores a report in a second named
 * Firebase app and lists it under filter chips. issues reads the stored reports back, and
 * browserFor registers a browser so that the page's links can resolve.
 */
package com.prisavia.biblequiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import issues.IssuesDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Before
    public void setUp() {
        TestApp.reset();
    }

    /**
     * Reads the reports under issues/3 once from the named app's database. The one-element array
     * lets the listener hand back the snapshot, and idling runs the callback before the return.
     * The result is null if the read is cancelled.
     */
    static DataSnapshot issues() {
        DataSnapshot[] snapshot = new DataSnapshot[1];
        FirebaseDatabase.getInstance(FirebaseApp.getInstance("torvetec")).getReference("issues/3")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot data) {
                        snapshot[0] = data;
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        TestApp.idle();
        return snapshot[0];
    }

    /** Lets a browser answer the page's address, so the app's check finds one. */
    static void browserFor(MainActivity activity, int url) {
        // The resolve info needs an activity with a package and class name to count as a match for
        // the view intent.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(url))), browser);
    }

    @Test
    public void entriesPagesAndIssues() {
        MainActivity activity = TestApp.start();
        PageSteps.open(activity, R.id.about);
        View screen = activity.getWindow().getDecorView();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // There are five entries; row 0 is titled Attributions and row 2 shows the version text.
        assertEquals(5, recycler.getAdapter().getItemCount());
        assertEquals("Attributions", PageSteps.text(PageSteps.row(recycler, 0), R.id.title));
        assertEquals("5.6.1.7 (39)", PageSteps.text(PageSteps.row(recycler, 2), R.id.text));

        browserFor(activity, R.string.dev_page);
        browserFor(activity, R.string.app_url);
        // onCreateView hides these two on this page; their handlers still open the pages.
        PageSteps.click(screen, R.id.apps);
        // Each click starts a view intent for its page; getNextStartedActivity takes started
        // intents in order, so each check sees the intent its own click made.
        assertEquals(activity.getString(R.string.dev_page),
                shadowOf(activity).getNextStartedActivity().getDataString());
        PageSteps.click(screen, R.id.rate);
        assertEquals(activity.getString(R.string.app_url),
                shadowOf(activity).getNextStartedActivity().getDataString());

        assertEquals(View.VISIBLE, screen.findViewById(R.id.issues).getVisibility());
        PageSteps.click(screen, R.id.issues);
        IssuesDialogFragment dialog = (IssuesDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("torvetec");
        View form = dialog.requireView();
        // Submitting with empty text marks the input layout with the empty-field error.
        PageSteps.click(form, R.id.action_button);
        assertEquals("This field cannot be empty",
                ((TextInputLayout) form.findViewById(R.id.input_layout)).getError().toString());
        ((EditText) form.findViewById(R.id.main_text)).setText("Verses load slowly");
        // Chip 2 on the panel picks the action; the stored report then holds the typed text under
        // d and 1 under a.
        PageSteps.click(form, R.id.panel_chip_2);
        PageSteps.click(form, R.id.action_button);
        // Takes the first stored report from the snapshot that issues returns.
        DataSnapshot issue = issues().getChildren().iterator().next();
        assertEquals("Verses load slowly", issue.child("d").getValue());
        assertEquals(1, ((Number) issue.child("a").getValue()).intValue());

        // Listed under "all" and under its action's chip, not under another action's.
        RecyclerView list = form.findViewById(R.id.recycler_list);
        assertEquals("Verses load slowly", PageSteps.text(PageSteps.row(list, 0), R.id.main_text));
        PageSteps.click(form, R.id.row_chip_3);
        assertEquals(1, ((RecyclerView) form.findViewById(R.id.recycler_list)).getAdapter().getItemCount());
        PageSteps.click(form, R.id.row_chip_2);
        assertEquals(0, ((RecyclerView) form.findViewById(R.id.recycler_list)).getAdapter().getItemCount());
    }
}
