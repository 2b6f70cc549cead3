// Stand-in for Firebase Auth's AuthResult: what a sign-in that succeeded gives.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
