// Stand-in for Play services' authenticated API client (short-named package client): it keeps what
// it was built with.
package client;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.d_2;
import com.google.android.gms.common.internal.c_2;

/**
 * Only keeps its arguments; unlike Play services clients, it cannot connect or call its callbacks.
 */
public class AuthClient implements a_2.f_2 {
    final Context context;
    final Looper looper;
    final boolean flag;
    final c_2 settings;
    final Object options;
    final d_2.a_2 connectionCallback;
    final d_2.b_2 connectionFailedListener;

    public AuthClient(Context context, Looper looper, boolean flag, c_2 settings, Object options, d_2.a_2 connectionCallback, d_2.b_2 connectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.flag = flag;
        this.settings = settings;
        this.options = options;
        this.connectionCallback = connectionCallback;
        this.connectionFailedListener = connectionFailedListener;
    }
}
