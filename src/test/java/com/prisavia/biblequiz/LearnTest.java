/*
 * Drives the answers page for a signed-in user. The test covers the 65 entries, a toolbar search
 * that narrows them, liking and sharing a filtered entry, cards being rebound when the filter
 * changes, and opening an entry on its own screen. Likes are checked both by reading database
 * paths and by the count text each card shows.
 */
package com.prisavia.biblequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.learn.list.LearnAdapter;

@RunWith(RobolectricTestRunner.class)
public class LearnTest {

    @Before
    public void setUp() {
        TestApp.reset();
    }

    @Test
    public void entriesSearchLikeShareAndOpen() {
        MainActivity activity = TestApp.signIn(TestApp.start(), "Ruth Moab", "ruth@example.org");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        PageSteps.open(activity, R.id.answers);
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        assertEquals(65, recycler.getAdapter().getItemCount());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        // Submitting the query filters the adapter down to the single entry matching Dry Bones,
        // whose answer is Ezekiel.
        search.setQuery("Dry Bones", true);
        TestApp.idle();
        assertEquals(1, recycler.getAdapter().getItemCount());

        View row = PageSteps.row(recycler, 0);
        assertEquals("Answer: Ezekiel", PageSteps.text(row, R.id.answer));
        PageSteps.click(row, R.id.like);
        // The entry keeps its own key, its place in the whole list, when the list is filtered.
        assertTrue(PageSteps.read("lk/3x").hasChild(uid));
        assertEquals("1 like", PageSteps.text(row, R.id.like_count));

        PageSteps.click(row, R.id.share);
        // The started intent wraps the share intent in EXTRA_INTENT, and its text holds the
        // entry's verse.
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("Can these dry bones live?"));

        // With the whole list back, the card bound again for another entry stops showing the
        // counts of the entry it showed before.
        ((LearnAdapter) recycler.getAdapter()).getFilter().filter("");
        View first = PageSteps.row(recycler, 0);
        // A like from another key on the same entry arrives while the first card shows a different
        // entry.
        FirebaseDatabase.getInstance().getReference("lk/3x/another").setValue("");
        TestApp.idle();
        assertEquals(View.GONE, first.findViewById(R.id.like_count).getVisibility());
        ((LearnAdapter) recycler.getAdapter()).getFilter().filter("Dry Bones");
        row = PageSteps.row(recycler, 0);
        // Filtered again, the card counts both likes: the user's and the one just added.
        assertEquals("2 likes", PageSteps.text(row, R.id.like_count));

        // Tapping the card opens the entry on its own screen with the toolbar hidden.
        row.performClick();
        TestApp.idle();
        assertEquals(View.GONE, toolbar.getVisibility());
        assertEquals("Answer: Ezekiel", PageSteps.text(activity.getWindow().getDecorView(), R.id.answer));
    }
}
