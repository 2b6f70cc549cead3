// Stand-in for Firebase Auth's FirebaseAuth: signs in with a Google credential whose id token came
// from a sign-in result (see GoogleSignIn); the user stays signed in, for the life of the process,
// until signOut().
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        GoogleSignInAccount account = credential.idToken == null ? null : GoogleSignIn.findAccount(credential.idToken);
        if (account == null) {
            return Tasks.forException(new IllegalArgumentException("The credential is not from a Google sign-in"));
        }
        String identity = account.getEmail() != null ? account.getEmail() : account.getIdToken();
        String uid = UUID.nameUUIDFromBytes(identity.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        FirebaseUser user = new FirebaseUser(uid, account.getEmail(), account.getDisplayName(), account.getPhotoUrl());
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
