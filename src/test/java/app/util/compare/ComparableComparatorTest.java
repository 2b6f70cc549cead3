/*
 * Checks that ComparableComparator follows the natural order of strings and integers, and that it
 * throws NullPointerException when the first argument is null.
 */
package app.util.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ComparableComparatorTest {

    @Test
    public void ordersByNaturalOrderAndRefusesANullFirst() {
        ComparableComparator<String> strings = ComparableComparator.getInstance(String.class);
        assertTrue(strings.compare("Amos", "Joel") < 0);
        assertEquals(0, strings.compare("Joel", "Joel"));
        List<Integer> numbers = new ArrayList<>(Arrays.asList(66, 1, 39));
        // Sorting 66, 1, 39 with the Integer instance gives ascending numeric order: 1, 39, 66.
        numbers.sort(ComparableComparator.getInstance(Integer.class));
        assertEquals(Arrays.asList(1, 39, 66), numbers);
        assertThrows(NullPointerException.class, () -> strings.compare(null, "Joel"));
    }
}
