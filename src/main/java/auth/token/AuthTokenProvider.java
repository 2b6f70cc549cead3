/*
 * Bridges a deferred auth source to the database's TokenProvider interface. The constructor
 * registers a callback that stores the source in currentAuth once it becomes available. getToken
 * reads that reference and answers through the completion listener, while addTokenChangeListener
 * waits for the same deferred provider and then forwards every token change onto the caller's
 * executor. Until the source arrives, getToken reports a null token rather than an error.
 */
package auth.token;

import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.database.core.TokenProvider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import status.ApiException;

/**
 * Class for bridging a provider of {@link e7.AuthSource} to {@link com.google.firebase.database.core.TokenProvider}.
 */
public class AuthTokenProvider implements TokenProvider {

    private final v8.DeferredProvider<e7.AuthSource> provider;

    /**
     * Stays null until the whenAvailable callback runs. It is atomic because that callback and
     * getToken may run on different threads.
     */
    private final AtomicReference<e7.AuthSource> currentAuth;

    public AuthTokenProvider(v8.DeferredProvider<e7.AuthSource> provider) {
        this.provider = provider;
        this.currentAuth = new AtomicReference<>();

        this.provider.whenAvailable(authProvider -> setAuth(authProvider));
    }

    // These errors are answered with a null token instead of an error
    private static boolean isTransientError(Exception e) {
        return ((e instanceof ApiException) || (e instanceof c9.NoSignedInUserException));
    }

    private static void deliverTokenResult(TokenProvider.TokenChangeListener listener, b9.AuthTokenResult tokenResult) {
        listener.onTokenChange(tokenResult.getToken());
    }

    private static void deliverTokenResultAsync(ExecutorService executor, TokenProvider.TokenChangeListener listener, b9.AuthTokenResult tokenResult) {
        // The source's listener is not invoked on the executor, so the token is re-posted onto it
        // and the caller's listener runs there.
        executor.execute(() -> deliverTokenResult(listener, tokenResult));
    }

    /**
     * Each call adds a new listener to the source, so registering the same listener twice delivers
     * every change twice.
     */
    private static void fetchTokenAsync(ExecutorService executor, TokenProvider.TokenChangeListener listener, v8.ComponentProvider provider) {
        ((e7.AuthSource) provider.get()).addTokenListener(tokenResult -> deliverTokenResultAsync(executor, listener, tokenResult));
    }

    private static void onTokenSuccess(TokenProvider.GetTokenCompletionListener listener, GetTokenResult result) {
        listener.onSuccess(result.getToken());
    }

    private static void onTokenError(TokenProvider.GetTokenCompletionListener listener, Exception e) {
        // A failure that isTransientError accepts is reported as success with a null token. Any
        // other failure goes to onError with only the exception's message.
        if (isTransientError(e)) {
            listener.onSuccess(null);
        } else {
            listener.onError(e.getMessage());
        }
    }

    private void setAuth(v8.ComponentProvider authProvider) {
        this.currentAuth.set((e7.AuthSource) authProvider.get());
    }


    @Override
    public void getToken(boolean forceRefresh, TokenProvider.GetTokenCompletionListener callback) {
        e7.AuthSource firebaseAuth = currentAuth.get();
        if (firebaseAuth != null) {
            firebaseAuth
                    .getAccessToken(forceRefresh)
                    .addOnSuccessListener((GetTokenResult result) -> {
                        onTokenSuccess(callback, result);
                    })
                    .addOnFailureListener((Exception e) -> {
                        onTokenError(callback, e);
                    });
        } else {
            // No source yet: the caller gets a null token, the same answer as an unauthenticated
            // state.
            callback.onSuccess(null);
        }
    }

    @Override
    public void addTokenChangeListener(ExecutorService executor, TokenProvider.TokenChangeListener listener) {
            // If the provider is already available, registration presumably happens at once.
            // Otherwise it is delayed until it is.
            provider.whenAvailable(provider -> {
                fetchTokenAsync(executor, listener, provider);
            });
    }

}
