/*
 * Checks that ValueIndex orders indexed nodes by their values, breaks ties by child key, and
 * counts a text node as indexable.
 */
package app.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.database.snapshot.Node;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ValueIndexTest {

    /**
     * Builds each node through the shared instance, so every node in a test comes from the same
     * index.
     */
    private static IndexedNode node(String key, long value) {
        return ValueIndex.getInstance().createIndexedNode(new ChildKey(key), new Node(value));
    }

    @Test
    public void ordersByValueThenByKey() {
        ValueIndex index = ValueIndex.getInstance();
        IndexedNode b1 = node("b", 1), a2 = node("a", 2), c1 = node("c", 1);
        List<IndexedNode> nodes = new ArrayList<>(Arrays.asList(a2, c1, b1));
        nodes.sort(index);
        // b1 and c1 share value 1 and go first, in key order b before c; a2 has value 2 and goes
        // last.
        assertEquals(Arrays.asList(b1, c1, a2), nodes);
        // A fresh node with the same key and value compares as equal, so the order does not depend
        // on object identity.
        assertEquals(0, index.compare(b1, node("b", 1)));
        // The post sorts after every node with a value.
        assertTrue(index.compare(a2, index.getMinPost()) < 0);
        assertTrue(index.isDefinedFor(new Node("text")));
    }
}
