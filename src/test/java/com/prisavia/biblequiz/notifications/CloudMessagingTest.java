/*
 * Drives the push-message service under Robolectric and checks the posted notification and where
 * tapping it leads. push puts title, message and page into the extras keyed "t", "m" and "l", runs
 * the service once, then finds the posted notification by its title. opens fires that
 * notification's content intent, starts the activity it launched and reads the toolbar title.
 */
package com.prisavia.biblequiz.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.prisavia.biblequiz.R;
import com.prisavia.biblequiz.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CloudMessagingTest {

    @Before
    public void setUp() {
        TestApp.reset();
    }

    /** Delivers a push message as the messaging service receives it and returns its notification. */
    static Notification push(String title, String message, String page) {
        Intent intent = new Intent().putExtra("t", title).putExtra("m", message).putExtra("l", page);
        // create then startCommand runs the service's start path once, with no flags and start id
        // 1, as for one delivered message.
        Robolectric.buildService(CloudMessaging.class, intent).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications from earlier pushes in the same test stay posted, so the title picks this
        // one; if two share a title, the first one listed is returned.
        for (Notification posted : shadowOf(manager).getAllNotifications()) {
            if (title.equals(posted.extras.getString(Notification.EXTRA_TITLE))) return posted;
        }
        throw new AssertionError("not posted: " + title);
    }

    /** Taps the notification and returns the title of the page it opens. */
    static String opens(Notification notification) throws Exception {
        notification.contentIntent.send();
        // Sending the content intent only records the launch with the application, so the activity
        // is started here to inspect its page.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Toolbar toolbar = TestApp.start(intent).findViewById(R.id.toolbar);
        return toolbar.getTitle().toString();
    }

    @Test
    public void messagesOpenTheirPage() throws Exception {
        // Page "2" leads to the Questions page, and page "0" below leads to the Devotional page.
        Notification question = push("Ruth asked a question", "Who wrote Hebrews?", "2");
        assertEquals("Who wrote Hebrews?", question.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Questions", opens(question));

        Notification devotional = push("New devotional", "Walk in love", "0");
        assertEquals("Devotional", opens(devotional));
        // A message without a page opens the devotional page too.
        assertEquals("Devotional", opens(push("Shared", "Grace", null)));
    }
}
