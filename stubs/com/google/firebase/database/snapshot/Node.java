// Stand-in for the Firebase Realtime Database client's internal snapshot node: a value that
// orders against other nodes, with MAX_NODE after every other node.
package com.google.firebase.database.snapshot;

public class Node implements Comparable<Node> {
    public static final Node MAX_NODE = new Node(null);

    private final Comparable<Object> value;

    @SuppressWarnings("unchecked")
    public Node(Comparable<?> value) {
        this.value = (Comparable<Object>) value;
    }

    @Override
    public int compareTo(Node other) {
        if (this == other) {
            return 0;
        }
        if (this == MAX_NODE || other == MAX_NODE) {
            return this == MAX_NODE ? 1 : -1;
        }
        return value.compareTo(other.value);
    }
}
