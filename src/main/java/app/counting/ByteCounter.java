/*
 * Measures how many bytes are written without storing any; getCount returns the running total
 * since construction.
 */
package app.counting;

import java.io.OutputStream;

final class ByteCounter extends OutputStream {

    private long count = 0;

    long getCount() {
        return count;
    }

    @Override
    public void write(int b) {
        count++;
    }

    @Override
    public void write(byte[] b) {
        count += b.length;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        // A bad range throws before count changes; the last test catches off + len overflowing
        // int.
        if ((off < 0) || (off > b.length) || (len < 0) || ((off + len) > b.length) || ((off + len) < 0)) {
            throw new IndexOutOfBoundsException();
        }

        count += len;
    }

}
