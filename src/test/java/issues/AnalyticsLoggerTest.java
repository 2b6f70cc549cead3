/*
 * Checks that usage events go to the database of a separately named FirebaseApp, under the
 * signed-in user's uid, and not to the app's default database. read adds a single-value listener
 * to a location and idles so the snapshot arrives before it returns. The test first logs through a
 * context with altered resources, then signs in and inspects the stored event and its one "a"
 * entry.
 */
package issues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Build;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.prisavia.biblequiz.MainActivity;
import com.prisavia.biblequiz.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsLoggerTest {

    @Before
    public void setUp() {
        TestApp.reset();
    }

    private static DataSnapshot read(DatabaseReference reference) {
        // The one-element array lets the anonymous listener hand back its snapshot, because a
        // captured local variable must be effectively final.
        DataSnapshot[] read = new DataSnapshot[1];
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        TestApp.idle();
        // Null when the listener was cancelled or no value arrived while idling.
        return read[0];
    }

    @Test
    public void startWritesUsageEventIntoTorvetecDatabase() {
        MainActivity main = TestApp.start();
        // Another app logging before any user was seen sends nothing, and does not throw.
        Resources res = main.getResources();
        // The wrapper changes only resources: every string lookup on it returns the same fixed
        // name, whatever id is asked for.
        AnalyticsLogger.logEvent(new ContextWrapper(main) {
            @Override
            public Resources getResources() {
                return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return "Yelo";
                    }
                };
            }
        }, 39, "", null);
        TestApp.signIn(main, "Ruth Moab", "ruth@example.org");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // getInstance with the named FirebaseApp selects that app's database instead of the
        // default one read at the end.
        DataSnapshot user = read(FirebaseDatabase.getInstance(FirebaseApp.getInstance("torvetec"))
                .getReference("al").child("bs").child(uid));
        // In the "s" child, "v" equals the 39 passed to logEvent above, "o" is the device's SDK
        // level, "a" is positive and "p2" is "G".
        DataSnapshot event = user.child("s");
        assertEquals(39L, ((Number) event.child("v").getValue()).longValue());
        assertEquals((long) Build.VERSION.SDK_INT, ((Number) event.child("o").getValue()).longValue());
        assertTrue(((Number) event.child("a").getValue()).longValue() > 0);
        assertEquals("G", event.child("p2").getValue());
        // The "a" child is expected to hold exactly one entry, and that entry also has 39 in "v".
        assertEquals(1, user.child("a").getChildrenCount());
        DataSnapshot device = user.child("a").getChildren().iterator().next();
        assertEquals(39L, ((Number) device.child("v").getValue()).longValue());
        // The app's own database gets no usage events.
        assertFalse(read(FirebaseDatabase.getInstance().getReference("al")).exists());
    }
}
