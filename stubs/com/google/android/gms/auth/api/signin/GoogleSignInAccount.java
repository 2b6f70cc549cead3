// Stand-in for Play services' GoogleSignInAccount: the Google account a sign-in result carries.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/**
 * Unlike Play services' class, it has no getId, getGivenName or getGrantedScopes.
 */
public class GoogleSignInAccount {
    private final String displayName;
    private final String email;
    private final String idToken;
    private final Uri photoUrl;

    GoogleSignInAccount(String displayName, String email, String idToken, Uri photoUrl) {
        this.displayName = displayName;
        this.email = email;
        this.idToken = idToken;
        this.photoUrl = photoUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getIdToken() {
        return idToken;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
