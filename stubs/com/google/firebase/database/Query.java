// Stand-in for Firebase Realtime Database's Query: a location of the in-memory tree, optionally
// cut to its last n children in key order, to which listeners are added.
package com.google.firebase.database;

import java.util.List;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    final int limit;

    Query(FirebaseDatabase database, List<String> path, int limit) {
        this.database = database;
        this.path = path;
        this.limit = limit;
    }

    String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.add(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.add(this, listener, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.add(this, listener, false);
        return listener;
    }

    /** Stops the listener wherever it was added, not only here. */
    public void removeEventListener(ValueEventListener listener) {
        database.remove(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.remove(listener);
    }

    /** Children are always in key order here. */
    public Query orderByKey() {
        return this;
    }

    /**
     * Here a limit of 0 or below means no limit. Firebase throws IllegalArgumentException for it.
     */
    public Query limitToLast(int limit) {
        return new Query(database, path, limit);
    }
}
