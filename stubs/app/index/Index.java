// Stand-in for the Firebase Realtime Database client's internal index base class, in the package
// ValueIndex names.
package app.index;

import com.google.firebase.database.snapshot.Node;

import java.util.Comparator;

public abstract class Index implements Comparator<IndexedNode> {
    public abstract String getIndexKey();

    public abstract boolean isDefinedFor(Node snapshot);

    public abstract IndexedNode createIndexedNode(ChildKey name, Node node);

    public abstract IndexedNode getMinPost();
}
