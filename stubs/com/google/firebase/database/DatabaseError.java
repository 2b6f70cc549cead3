// Stand-in for Firebase Realtime Database's DatabaseError; the in-memory stand-in never cancels a
// listener, so none is ever handed out.
package com.google.firebase.database;

public final class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
