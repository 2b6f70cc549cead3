// Stand-in for Firebase's internal source of app tokens (short-named package b7).
package b7;

import com.google.android.gms.tasks.Task;

import y6.TokenResult;

public interface TokenSource {
    Task<TokenResult> getToken(boolean forceRefresh);

    void addTokenListener(TokenListener listener);

    interface TokenListener {
        void onTokenChanged(TokenResult result);
    }
}
