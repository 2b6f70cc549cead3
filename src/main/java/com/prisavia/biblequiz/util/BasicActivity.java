/*
 * Base activity that applies the selected colour theme, creates the Firebase auth and database
 * handles and configures Google sign-in before the activity itself is created. Subclasses read the
 * public auth, currentUser and database fields once onCreate has run. Sign-in runs as a chain:
 * startSignIn launches the Google intent, onSignInResult pulls out the account,
 * firebaseAuthWithGoogle trades its ID token for a Firebase credential, and onSignInComplete
 * stores the user and opens MainActivity or shows a failure toast. The shared options menu toggles
 * sign-in or sign-out and opens advanced search.
 */
package com.prisavia.biblequiz.util;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.FirebaseDatabase;
import com.prisavia.biblequiz.MainActivity;
import com.prisavia.biblequiz.R;
import com.prisavia.biblequiz.bibles.AdvancedSearch;

import app.ui.UiHelper;

public class BasicActivity extends AppCompatActivity {

    public FirebaseAuth auth;
    public FirebaseUser currentUser;
    public FirebaseDatabase database;
    private GoogleSignInClient googleSignInClient;

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started; every sign-in result is routed to onSignInResult.
     */
    private final ActivityResultLauncher<Intent> signInLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onSignInResult
    );

    private void firebaseAuthWithGoogle(GoogleSignInAccount account) {

        // The ID token exists only because onCreate asked for it with requestIdToken; the
        // access-token argument is left null.
        AuthCredential authCredential
                = GoogleAuthProvider.getCredential(account.getIdToken(), null);

        auth.signInWithCredential(authCredential)
                .addOnCompleteListener(this, task -> {
                    onSignInComplete(task);
                });
    }

    private void onSignInComplete(final Task<AuthResult> task) {
        if (task.isSuccessful()) {
            // Refreshing the cached user makes the menu's user item perform sign-out on its next
            // press.
            currentUser = auth.getCurrentUser();
            startActivity(new Intent(this, MainActivity.class));
        } else {
            UiHelper.showToast(this, getString(R.string.sign_in_fail));
        }
    }

    private void onSignInResult(final ActivityResult result) {

        Task<GoogleSignInAccount> task = GoogleSignIn
                .getSignedInAccountFromIntent(result.getData());

        try {
            // A cancelled or failed Google sign-in surfaces here as ApiException and ends in the
            // failure toast; a null account does nothing.
            GoogleSignInAccount account = task.getResult(ApiException.class);

            if (account != null) {
                firebaseAuthWithGoogle(account);
            }

        } catch (ApiException e) {
            UiHelper.showToast(this, getString(R.string.sign_in_fail));
        }
    }

    protected void playClickSound() {
        UiHelper.playSound(this);
    }

    /**
     * Requires onCreate to have run first, since that is where googleSignInClient is built.
     */
    public void startSignIn() {
        signInLauncher.launch(googleSignInClient.getSignInIntent());
    }

    public void signOut() {
        auth.signOut();
        // Clearing the cache makes the user menu item start sign-in again; MainActivity is then
        // reopened.
        currentUser = null;
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        /*Apply theme*/
        int colour = UiHelper.getColourRes(this);
        // Applied before super.onCreate so that views created afterwards pick up the chosen colour
        // style.
        getTheme().applyStyle(colour, true);

        auth = FirebaseAuth.getInstance();
        currentUser = auth.getCurrentUser();
        database = FirebaseDatabase.getInstance();

        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.web_client))
                .requestEmail()
                .build();

        googleSignInClient = GoogleSignIn.getClient(this, options);

        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The choice is made from the cached currentUser, not a fresh query: signed in means sign
        // out, otherwise sign in.
        if (id == R.id.user) {

            if (currentUser != null) {
                signOut();
            } else startSignIn();

        } else if (id == R.id.advanced) {
            startActivity(new Intent(this, AdvancedSearch.class));
        }

        // Always returns the superclass result, even after handling the item here.
        return super.onOptionsItemSelected(item);
    }
}
