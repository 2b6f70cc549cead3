/*
 * Reads the files of an enumeration back to back as one byte stream, with at most one
 * FileInputStream open at a time. openNextFile closes the current file and opens the next, or sets
 * currentStream to null once the enumeration runs out. Both read methods treat that null as end of
 * input.
 */
package app.io.files;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

/**
 * An InputStream based on another sequence of inputs, for example a list of {@link File}s.
 *
 * Lazily acquires files as and when necessary
 */
public final class FileSequenceInputStream extends InputStream {
    private final Enumeration<File> files;
    /**
     * Null after the last file or after close.
     */
    private InputStream currentStream;

    public FileSequenceInputStream(final Enumeration<File> files) throws IOException {
        this.files = files;
        // The first file opens here, so a missing first file fails the constructor. An empty
        // enumeration leaves currentStream null, and the first read returns -1.
        this.openNextFile();
    }

    void openNextFile() throws IOException {
        if (this.currentStream != null)
            this.currentStream.close();

        this.currentStream = files.hasMoreElements()
                ? new FileInputStream(files.nextElement())
                : null;
    }

    @Override
    public void close() throws IOException {
        super.close();
        if (this.currentStream != null) {
            this.currentStream.close();
            this.currentStream = null;
        }
    }

    @Override
    public int read() throws IOException {
        // An empty file returns -1 at once, so the loop moves to the next file. For files of 0 and
        // 3 bytes, the stream gives those 3 bytes and then -1.
        while (this.currentStream != null) {
            int result = this.currentStream.read();
            if (result != -1)
                return result;
            openNextFile();
        }

        return -1;
    }

    @Override
    public int read(final byte[] b, final int off, final int len) throws IOException {
        // Argument checks run only while a file is open; at end of stream this returns -1 before
        // them.
        if (this.currentStream == null)
            return -1;
        Objects.requireNonNull(b);
        // Example: with b.length 10, off 8 and len 3, len is larger than the 2 free slots, so this
        // throws.
        if (off < 0 || len < 0 || len > b.length - off)
            throw new IndexOutOfBoundsException();
        else if (len == 0)
            return 0;
        else {
            do {
                // One call returns bytes from the current file only. It never spans two files, so
                // it can return fewer than len.
                int result = this.currentStream.read(b, off, len);
                if (result > 0)
                    return result;
                this.openNextFile();
            } while (this.currentStream != null);

            return -1;
        }
    }
}
