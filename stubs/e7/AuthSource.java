// Stand-in for Firebase Auth's internal token source (short-named package e7).
package e7;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

import b9.AuthTokenResult;

public interface AuthSource {
    Task<GetTokenResult> getAccessToken(boolean forceRefresh);

    void addTokenListener(TokenListener listener);

    interface TokenListener {
        void onTokenChanged(AuthTokenResult result);
    }
}
