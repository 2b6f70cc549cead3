// Stand-in for the Firebase Realtime Database client's internal named node, in the package
// ValueIndex names.
package app.index;

import com.google.firebase.database.snapshot.Node;

public class IndexedNode {
    private final ChildKey name;
    private final Node node;

    public IndexedNode(ChildKey name, Node node) {
        this.name = name;
        this.node = node;
    }

    public ChildKey getName() {
        return name;
    }

    public Node getNode() {
        return node;
    }
}
