/*
 * Checks what the home-screen verse widget shows and where a tap on it leads, using two verses
 * written under "vs" before each test. widget creates a widget through Robolectric's app widget
 * manager and idles so its database reads finish before it returns the view. The first test covers
 * the signed-out case and the launch intent. The second shows that a signed-in user without a
 * bookmark still sees the verse, and that a stored bookmark replaces it.
 */
package com.prisavia.biblequiz.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.prisavia.biblequiz.MainActivity;
import com.prisavia.biblequiz.R;
import com.prisavia.biblequiz.TestApp;
import com.prisavia.biblequiz.bookmarks.BookmarkModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetVerseTest {

    @Before
    public void setUp() {
        TestApp.reset();
        DatabaseReference verses = FirebaseDatabase.getInstance().getReference("vs");
        // The second key sorts after the first, so it is the newest verse and the one the widget
        // is expected to show.
        verses.child("2024-05-01").setValue("Jesus wept.");
        verses.child("2024-05-02").setValue("Rejoice always.");
    }

    private static View widget() {
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // Each call makes a fresh widget id, so a widget created after new data is written renders
        // that data.
        int id = manager.createWidget(WidgetVerse.class, R.layout.verse_widget);
        TestApp.idle();
        return manager.getViewFor(id);
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void newestVerseOfTheDayThenTapOpensTheApp() {
        View widget = widget();
        // The newest verse's key appears in the number field, with its text in the text field.
        assertEquals("2024-05-02", text(widget, R.id.number));
        assertEquals("Rejoice always.", text(widget, R.id.text));

        widget.findViewById(R.id.open).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Resource ids are never 0, so the default of 0 makes this fail when the launch intent has
        // no location extra.
        assertEquals(R.id.kjv, intent.getIntExtra("location", 0));
    }

    @Test
    public void bookmarkOfTheSignedInUserElseVerseOfTheDay() {
        TestApp.signIn(TestApp.start(), "Ruth Moab", "ruth@example.org");
        assertEquals("Rejoice always.", text(widget(), R.id.text));

        // The bookmark is stored under the signed-in user's uid with the verse reference as its
        // key, which the widget shows in the number field.
        FirebaseDatabase.getInstance().getReference("bk").child(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .child("John 11:35").setValue(new BookmarkModel("Jesus wept.", 10, 0));
        View widget = widget();
        assertEquals("John 11:35", text(widget, R.id.number));
        assertEquals("Jesus wept.", text(widget, R.id.text));
    }
}
