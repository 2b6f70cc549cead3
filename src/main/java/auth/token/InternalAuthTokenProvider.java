/*
 * Bridges a deferred b7.TokenSource to the database's TokenProvider interface. The constructor
 * stores the source in currentAuth once the deferred provider delivers it. getToken answers from
 * that reference, and addTokenChangeListener separately waits for the provider before forwarding
 * each token change through the caller's executor. Unlike the auth-source bridge, this one passes
 * every failed token request to onError without exception.
 */
package auth.token;

import com.google.firebase.database.core.TokenProvider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import y6.TokenResult;

/**
 * Class for bridging a provider of {@link b7.TokenSource} to {@link com.google.firebase.database.core.TokenProvider}.
 */
public class InternalAuthTokenProvider implements TokenProvider{

    private final v8.DeferredProvider<b7.TokenSource> provider;

    /**
     * Null until the whenAvailable callback fires. It is read without locking by getToken, hence
     * the AtomicReference.
     */
    private final AtomicReference<b7.TokenSource> currentAuth;

    public InternalAuthTokenProvider(v8.DeferredProvider<b7.TokenSource> provider) {
        this.provider = provider;
        this.currentAuth = new AtomicReference<>();

        this.provider.whenAvailable(authProvider -> setAuth(authProvider));
    }

    private static void deliverToken(TokenProvider.TokenChangeListener listener, TokenResult result) {
        listener.onTokenChange(result.getToken());
    }

    private static void deliverTokenAsync(ExecutorService executor, TokenProvider.TokenChangeListener listener, TokenResult result) {
        // The listener is always run on the supplied executor, never on the thread that reported
        // the change.
        executor.execute(() -> deliverToken(listener, result));
    }

    /**
     * Adds a fresh listener on each call, with no de-duplication.
     */
    private static void fetchToken(ExecutorService executor, TokenProvider.TokenChangeListener listener, v8.ComponentProvider provider) {
        ((b7.TokenSource) provider.get()).addTokenListener(result ->  {
            deliverTokenAsync(executor, listener, result);
        });
    }

    private static void onTokenSuccess(TokenProvider.GetTokenCompletionListener listener, TokenResult result) {
        listener.onSuccess(result.getToken());
    }

    private static void onTokenError(TokenProvider.GetTokenCompletionListener listener, Exception e) {
        // Only the message string reaches the caller, so the exception type and cause are lost.
        listener.onError(e.getMessage());
    }

    private void setAuth(v8.ComponentProvider authProvider) {
        this.currentAuth.set((b7.TokenSource) authProvider.get());
    }


    @Override
    public void getToken(boolean forceRefresh, TokenProvider.GetTokenCompletionListener callback) {
        b7.TokenSource firebaseAuth = currentAuth.get();
        if (firebaseAuth != null) {
            firebaseAuth
                    .getToken(forceRefresh)
                    .addOnSuccessListener((TokenResult result) -> {
                        onTokenSuccess(callback, result);
                    })
                    .addOnFailureListener((Exception e) -> {
                        onTokenError(callback, e);
                    });
        } else {
            // Before the source is available, the request succeeds with a null token instead of
            // failing.
            callback.onSuccess(null);
        }
    }

    @Override
    public void addTokenChangeListener(ExecutorService executor, TokenProvider.TokenChangeListener listener) {
        provider.whenAvailable(provider -> {
            fetchToken(executor, listener, provider);
        });
    }

}
