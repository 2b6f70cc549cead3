/*
 * Home-screen widget that shows a verse and opens MainActivity when tapped. Each update builds a
 * new RemoteViews in the static field, then tries a random bookmark from "bk/<uid>" for the
 * signed-in user. If there is no user or no bookmarks, it falls back to the last entry under "vs"
 * in key order. Both loaders run asynchronously, write into the same static views and push them,
 * so anything set on the views before their callbacks fire, like the click intent, travels with
 * the verse. Database errors are ignored and leave the widget as it was.
 */
package com.prisavia.biblequiz.util;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.prisavia.biblequiz.MainActivity;
import com.prisavia.biblequiz.R;

import java.util.Random;

/**
 * Implementation of App Widget functionality.
 */
public class WidgetVerse extends AppWidgetProvider {

    /**
     * One instance shared by every widget id and every loader callback; each updateWidget call
     * replaces it.
     */
    public static RemoteViews remoteViews;

    private static void loadVerseOfTheDay(final AppWidgetManager appWidgetManager,
                                          final int appWidgetId) {

        // orderByKey with limitToLast(1) fetches only the child with the greatest key.
        FirebaseDatabase.getInstance().getReference()
                .child("vs").orderByKey().limitToLast(1).addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // At most one child arrives; if "vs" is empty the loop is skipped and the
                        // views are pushed unchanged.
                        for (DataSnapshot verse : dataSnapshot.getChildren()) {

                            String number = verse.getKey();
                            String text = verse.getValue(String.class);

                            remoteViews.setTextViewText(R.id.number, number);
                            remoteViews.setTextViewText(R.id.text, text);
                        }
                        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
    }

    private static void loadBookmarkVerse(final AppWidgetManager appWidgetManager,
                                          final int appWidgetId) {

        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();

        if (currentUser != null) {

            String userId = currentUser.getUid();

            FirebaseDatabase.getInstance().getReference().child("bk")
                    .child(userId).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    // A missing node routes to the verse of the day instead.
                    if (dataSnapshot.exists()) {

                        int bookmarks = (int) dataSnapshot.getChildrenCount();

                        // The index runs from 1 to bookmarks, matching the 1-based counter below:
                        // with 3 bookmarks nextInt(3) returns 0 to 2, so randomIndex is 1 to 3,
                        // and a value of 2 selects the second child.
                        int randomIndex = new Random().nextInt(bookmarks) + 1;

                        int counter = 1;
                        for (DataSnapshot bookmark : dataSnapshot.getChildren()) {

                            if (counter == randomIndex) {

                                String number = bookmark.getKey();
                                // The bookmark's key is shown as the verse number and its "v"
                                // child as the text.
                                String text = bookmark.child("v").getValue(String.class);

                                remoteViews.setTextViewText(R.id.number, number);
                                remoteViews.setTextViewText(R.id.text, text);
                                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);

                                break;
                            }
                            counter++;
                        }
                    } else loadVerseOfTheDay(appWidgetManager, appWidgetId);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            });
        } else loadVerseOfTheDay(appWidgetManager, appWidgetId);
    }

    static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

        // A fresh RemoteViews discards the text and click intent from the previous update.
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.verse_widget);
        loadBookmarkVerse(appWidgetManager, appWidgetId);
    }

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }

    @Override
    @SuppressLint("UnspecifiedImmutableFlag")
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        for (int appWidgetId : appWidgetIds) {

            updateWidget(context, appWidgetManager, appWidgetId);

            //launch mainactivity on click
            Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.putExtra("location", R.id.kjv);
            // Request code 0 with FLAG_UPDATE_CURRENT means every widget shares one PendingIntent
            // whose extras are refreshed; FLAG_IMMUTABLE is added only from API 23, where it
            // exists.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context, 0, mainIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                            : PendingIntent.FLAG_UPDATE_CURRENT);

            // attach to the views that the loaders push to the widget
            remoteViews.setOnClickPendingIntent(R.id.open, pendingIntent);

            // Starts a second load on the same views; whichever callback finishes pushes the verse
            // together with the click intent.
            loadBookmarkVerse(appWidgetManager, appWidgetId);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }
}
