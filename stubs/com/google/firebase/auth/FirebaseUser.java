// Stand-in for Firebase Auth's FirebaseUser: the signed-in user, made from the Google account a
// sign-in carried; its uid is the same for every sign-in with the same email.
package com.google.firebase.auth;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;

    FirebaseUser(String uid, String email, String displayName, Uri photoUrl) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    /** Users here only ever sign in with Google. */
    public List<? extends UserInfo> getProviderData() {
        // Firebase Auth's list also holds a "firebase" entry; this one does not.
        return Collections.singletonList((UserInfo) () -> "google.com");
    }
}
