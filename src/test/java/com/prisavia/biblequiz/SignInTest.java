/*
 * Checks sign-in and sign-out through the options menu's user item. A completed sign-in shows the
 * name on MainActivity's currentUser and in the drawer header. Signing out clears the Firebase
 * user and restarts MainActivity with the default header name. A cancelled account picker leaves
 * nobody signed in and shows a failure toast.
 */
package com.prisavia.biblequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        TestApp.reset();
    }

    @Test
    public void signInThenOut() {
        MainActivity activity = TestApp.signIn(TestApp.start(), "Ruth Moab", "ruth@example.org");
        assertEquals("ruth@example.org", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertEquals("Ruth Moab", activity.currentUser.getDisplayName());
        assertEquals("Ruth Moab", headerName(activity));

        // While signed in, the user item signs out and starts MainActivity again. The test
        // launches that started intent to read the restarted header.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.user));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("Bible Study", headerName(TestApp.start(restart)));
    }

    private static String headerName(MainActivity activity) {
        View header = ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0);
        return ((TextView) header.findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void cancelledSignInShowsFailure() {
        MainActivity activity = TestApp.start();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.user));
        ShadowActivity shadow = shadowOf(activity);
        // Answers the picker's request with RESULT_CANCELED and no data, as when the user backs
        // out.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        TestApp.idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // This toast's text is found by app.ui.ViewIds.textViewId, not by the toast_text id that
        // PageSteps.toast reads.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(app.ui.ViewIds.textViewId);
        assertEquals("Sign in failed", toast.getText().toString());
    }
}
