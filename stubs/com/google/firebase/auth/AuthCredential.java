// Stand-in for Firebase Auth's AuthCredential: the Google id token a sign-in hands to Firebase Auth.
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
