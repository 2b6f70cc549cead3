/*
 * Checks that FileSequenceInputStream reads a list of files as one stream of bytes and steps over
 * an empty file, both one byte at a time and in blocks. The stream opens the files itself, so the
 * test writes them into a temporary folder that the rule deletes after each test.
 */
package app.io.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

public class FileSequenceInputStreamTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes the text as US-ASCII, so each character is one byte and reads back as its char value.
     */
    private File file(String name, String text) throws IOException {
        File f = folder.newFile(name);
        Files.write(f.toPath(), text.getBytes(StandardCharsets.US_ASCII));
        return f;
    }

    @Test
    public void readsAcrossFilesPastAnEmptyOne() throws IOException {
        File ab = file("ab", "ab"), empty = file("empty", ""), c = file("c", "c");

        // The three files supply "ab", nothing and "c", so single reads give a, b, c and then -1.
        FileSequenceInputStream bytes = new FileSequenceInputStream(Collections.enumeration(Arrays.asList(ab, empty, c)));
        assertEquals('a', bytes.read());
        assertEquals('b', bytes.read());
        assertEquals('c', bytes.read());
        assertEquals(-1, bytes.read());

        // A second stream over the same files is needed because the first one is used up.
        FileSequenceInputStream blocks = new FileSequenceInputStream(Collections.enumeration(Arrays.asList(ab, empty, c)));
        byte[] buffer = new byte[8];
        // A zero-length request returns 0 without reading.
        assertEquals(0, blocks.read(buffer, 0, 0));
        // Offset 4 plus length 5 is 9, which is past the 8-byte buffer.
        assertThrows(IndexOutOfBoundsException.class, () -> blocks.read(buffer, 4, 5));
        // A block read returns at most what the current file holds: here 2 bytes from the first
        // file, although 8 were asked for.
        assertEquals(2, blocks.read(buffer, 0, 8));
        // The empty file yields nothing, so this read moves on and returns the 1 byte of the last
        // file.
        assertEquals(1, blocks.read(buffer, 2, 6));
        assertEquals("abc", new String(buffer, 0, 3, StandardCharsets.US_ASCII));
        assertEquals(-1, blocks.read(buffer, 0, 8));
        // At end of data the arguments are not checked.
        assertEquals(-1, blocks.read(buffer, 4, 5));
        blocks.close();

        // The first file is opened when the stream is built, so a missing file fails in the
        // constructor.
        assertThrows(FileNotFoundException.class, () -> new FileSequenceInputStream(
                Collections.enumeration(Collections.singletonList(new File(folder.getRoot(), "missing")))));
    }
}
