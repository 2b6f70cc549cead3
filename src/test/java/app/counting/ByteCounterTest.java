/*
 * Checks that ByteCounter adds up the bytes given to each write overload, and that a range outside
 * the array throws IndexOutOfBoundsException without changing the count.
 */
package app.counting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ByteCounterTest {

    @Test
    public void countsWrittenBytesAndRejectsRangesOutsideTheArray() {
        ByteCounter counter = new ByteCounter();
        byte[] b = new byte[4];
        counter.write(7);
        counter.write(b);
        counter.write(b, 1, 3);
        counter.write(b, 4, 0);
        // The total is 1 from write(7), 4 from the whole array, 3 from offset 1 and 0 from the
        // empty range at offset 4, which is accepted because it ends exactly at the array's end.
        assertEquals(8, counter.getCount());

        assertThrows(IndexOutOfBoundsException.class, () -> counter.write(b, -1, 1));
        assertThrows(IndexOutOfBoundsException.class, () -> counter.write(b, 5, 0));
        assertThrows(IndexOutOfBoundsException.class, () -> counter.write(b, 0, -1));
        assertThrows(IndexOutOfBoundsException.class, () -> counter.write(b, 2, 3));
        // 1 + Integer.MAX_VALUE wraps to a negative int, so this case passes only if the range
        // check still rejects a sum that overflows.
        assertThrows(IndexOutOfBoundsException.class, () -> counter.write(b, 1, Integer.MAX_VALUE));
        // Rejected writes leave the total at 8.
        assertEquals(8, counter.getCount());
    }
}
