package com.prisavia.biblequiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

/** What the tests share: a clean start, the app's own sign-in, and letting the main thread run. */
public final class TestApp {

    private TestApp() {
    }

    /** Signs out and empties the shared data, which lives as long as the test process. */
    public static void reset() {
        FirebaseAuth.getInstance().signOut();
        FirebaseDatabase.getInstance().getReference().removeValue();
        // Clears the database of every FirebaseApp in the process, not only the default one.
        for (FirebaseApp app : FirebaseApp.getApps(null)) {
            FirebaseDatabase.getInstance(app).getReference().removeValue();
        }
        idle();
    }

    public static void idle() {
        // Runs everything queued on the main looper up to the current time; the clock is not
        // advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static MainActivity start() {
        return start(new Intent());
    }

    public static MainActivity start(Intent intent) {
        // setClass replaces any component on the intent, and its extras, such as "shortcut", reach
        // the activity.
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    /** Signs in as a user would: the options menu's user item, answered by the account picker. */
    public static MainActivity signIn(MainActivity activity, String name, String email) {
        // The user item must start a request for result, or the next line fails.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.user));
        ShadowActivity shadow = shadowOf(activity);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        Intent account = new Intent().putExtra("idToken", "token-" + email)
                .putExtra("email", email).putExtra("displayName", name);
        shadow.receiveResult(request, Activity.RESULT_OK, account);
        idle();
        // The signed-in user outlives the activity, and the caller gets a new activity started
        // after sign-in.
        return start();
    }
}
