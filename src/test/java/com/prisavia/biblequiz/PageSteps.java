/*
 * Gives the page tests one-call steps that drive MainActivity and read back what it shows. Each
 * step that acts or reads data ends by idling the main looper, so posted work and database
 * callbacks have run before the caller asserts. Views are found by id and cast to TextView, so a
 * missing or non-text view throws instead of yielding a value.
 */
package com.prisavia.biblequiz;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps the page tests share: open a drawer item, read a row, the toast, the dialog, the data. */
public final class PageSteps {

    private PageSteps() {
    }

    public static void open(MainActivity activity, int itemId) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Selection goes through the activity's own drawer callback with the menu item, rather
        // than through a tap on the drawer view.
        activity.onNavigationItemSelected(nav.getMenu().findItem(itemId));
        TestApp.idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        TestApp.idle();
    }

    /** The row at a position, laid out the way the screen lays out its list. */
    public static View row(RecyclerView recycler, int position) {
        // Measuring and laying the list out at a fixed 1080 by 1920 makes it create and bind
        // holders for the rows that fit. A position outside those rows has no holder, and the call
        // then throws.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        TestApp.idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String toast() {
        return text(ShadowToast.getLatestToast().getView(), R.id.toast_text);
    }

    public static String dialogMessage() {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message);
    }

    /** What the default database holds at a path. */
    public static DataSnapshot read(String path) {
        // The one-slot array lets the anonymous listener hand its snapshot out. If the read is
        // cancelled, or has not answered by the time the looper idles, null is returned.
        DataSnapshot[] snapshot = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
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
}
