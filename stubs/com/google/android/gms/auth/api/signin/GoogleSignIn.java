// Stand-in for Play services' GoogleSignIn. The sign-in Intent (GoogleSignInClient.getSignInIntent)
// is answered through the caller's activity-result launcher; the result Intent's String extras
// carry the account:
//   "idToken"     the Google id token (required: without it there is no account)
//   "email"       the account's email
//   "displayName" the account's name
//   "photoUrl"    the account's picture, a URL
// A result with no Intent or no "idToken" is a failed Task with ApiException. Accounts are kept by
// id token so that GoogleAuthProvider.getCredential can hand Firebase Auth the whole account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class GoogleSignIn {
    private static final Map<String, GoogleSignInAccount> accounts = new HashMap<>();

    private GoogleSignIn() {
    }

    /**
     * The context and options are ignored here; Play services builds a client that signs in with
     * the given options.
     */
    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String idToken = data == null ? null : data.getStringExtra("idToken");
        if (idToken == null) {
            return Tasks.forException(new ApiException(new Status(12501, "Sign-in gave no account")));
        }
        String photo = data.getStringExtra("photoUrl");
        GoogleSignInAccount account = new GoogleSignInAccount(data.getStringExtra("displayName"),
                data.getStringExtra("email"), idToken, photo == null ? null : Uri.parse(photo));
        synchronized (accounts) {
            accounts.put(idToken, account);
        }
        return Tasks.forResult(account);
    }

    /** Stand-in only: the account a sign-in result carried with this id token, or null. */
    public static GoogleSignInAccount findAccount(String idToken) {
        synchronized (accounts) {
            return accounts.get(idToken);
        }
    }
}
