/*
 * Checks that opening the answers page from two started activities fills the learn database only
 * once, leaving 65 entries with Moses first.
 */
package app.learn.list;

import static org.junit.Assert.assertEquals;

import com.prisavia.biblequiz.MainActivity;
import com.prisavia.biblequiz.PageSteps;
import com.prisavia.biblequiz.R;
import com.prisavia.biblequiz.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LearnDatabaseTest {

    @Before
    public void setUp() {
        TestApp.reset();
    }

    @Test
    public void filledOnce() {
        MainActivity activity = TestApp.start();
        PageSteps.open(activity, R.id.answers);
        // A second start opens the page again; a repeated fill would leave more than 65 rows.
        PageSteps.open(TestApp.start(), R.id.answers);
        assertEquals(65, new LearnDatabase(activity).loadModels().size());
        assertEquals("Moses", new LearnDatabase(activity).loadModels().get(0).getAnswer());
    }
}
