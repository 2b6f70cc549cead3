/*
 * Turns incoming Firebase data messages into tappable notifications that open MainActivity at a
 * given page. onMessageReceived pulls a title, message and type from the "t", "m" and "l" data
 * keys and hands them to showNotification. That method maps the type to a destination id, ensures
 * the notification channel on Android 8.0 and later, and posts the notification under a random id.
 * onNewToken only defers to the superclass, so the token is not kept here.
 */
package com.prisavia.biblequiz.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.prisavia.biblequiz.MainActivity;
import com.prisavia.biblequiz.R;

import java.util.Random;

public class CloudMessaging extends FirebaseMessagingService {

    private void showNotification(String title, String message, String type) {
        int page;
        // type is never null: onMessageReceived passes "" for a message with no data or no "l"
        // key, which opens the devotional page.
        switch (type) {
            // Only "2" leads to the questions page; "0" and every other type open the devotional
            // page.
            case "0":
                page = R.id.devotional;
                break;
            case "2":
                page = R.id.questions;
                break;
            default:
                page = R.id.devotional;
                break;
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("location", page);
        // If MainActivity is already in the task, the activities above it are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Random random = new Random();
        // A value from 0 to 2999 serves as both the notification id and the PendingIntent request
        // code, so a later notification that draws the same number replaces the earlier one.
        int notificationId = random.nextInt(3000);
        // Channels exist only from API 26; below that the builder's channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(notificationManager, type);
        }
        // FLAG_IMMUTABLE is only defined from API 23, and FLAG_ONE_SHOT lets the intent be sent
        // only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_ONE_SHOT);
        Uri notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "admin_channel")
                .setSmallIcon(R.drawable.ic_bible_study)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(notificationUri)
                .setContentIntent(pendingIntent);
        notificationBuilder.setColor(getResources().getColor(R.color.yellow));
        if (notificationManager != null) {
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }

    private void createChannel(NotificationManager notificationManager, String type) {
        String name;
        String description;
        // Every type registers under the same id "admin_channel", so all notifications share one
        // channel. Creating an existing channel again only updates its name and description, so
        // the channel shows the name of the latest message type.
        if (type.equals("0")) {
            name = getString(R.string.devotionals);
            description = getString(R.string.devotional_desc);
        } else if (type.equals("2")) {
            name = getString(R.string.questions);
            description = getString(R.string.question_desc);
        } else {
            name = getString(R.string.shared);
            description = getString(R.string.shared_desc);
        }

        // High importance lets notifications pop up on screen, but once the channel exists the
        // system keeps its first importance.
        int importance = NotificationManager.IMPORTANCE_HIGH;

        NotificationChannel notificationChannel = new NotificationChannel("admin_channel", name, importance);

        notificationChannel.setDescription(description);

        notificationChannel.enableLights(true);

        notificationChannel.setLightColor(Color.RED);

        notificationChannel.enableVibration(true);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String title = null;
        String message = null;
        String topic = null;

        // A message with no data leaves title and message null.
        if (remoteMessage.getData().size() > 0) {
            title = remoteMessage.getData().get("t");
            message = remoteMessage.getData().get("m");
            topic = remoteMessage.getData().get("l");
        }
        showNotification(title, message, topic == null ? "" : topic);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }

}
