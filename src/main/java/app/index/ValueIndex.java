/*
 * Single shared index that orders children by their node value and breaks ties by key name, giving
 * a total order; its key is ".value".
 */
package app.index;

import com.google.firebase.database.snapshot.Node;

public class ValueIndex extends Index {

    /**
     * Only this instance exists; equals and hashCode still treat any ValueIndex as equal.
     */
    private static final ValueIndex INSTANCE = new ValueIndex();

    private ValueIndex() {
    }

    public static ValueIndex getInstance() {
        return INSTANCE;
    }


    @Override
    public String getIndexKey() {
        return ".value";
    }

    @Override
    public boolean isDefinedFor(Node snapshot) {
        // Every node has a value, so this index applies to all of them.
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ValueIndex;
    }

    @Override
    public IndexedNode createIndexedNode(ChildKey name, Node node) {
        return new IndexedNode(name, node);
    }

    @Override
    public IndexedNode getMinPost() {
        // Pairs the smallest key name with MAX_NODE.
        return new IndexedNode(ChildKey.getMinName(), Node.MAX_NODE);
    }

    @Override
    public int hashCode() {
        // A fixed hash fits equals, which matches any ValueIndex.
        return 4;
    }

    @Override
    public int compare(IndexedNode one, IndexedNode two) {
        int indexCmp = one.getNode().compareTo(two.getNode());
        if (indexCmp == 0) {
            // If the nodes are equal, we use key name comparison to make sure we get a total ordering.
            return one.getName().compareTo(two.getName());
        } else {
            return indexCmp;
        }
    }

    @Override
    public String toString() {
        return "ValueIndex";
    }
}
