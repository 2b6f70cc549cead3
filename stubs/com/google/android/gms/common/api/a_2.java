// Stand-in for Play services' client API description types under the minified names the
// app.auth.options files use: a_3 builds a client, d_2 marks its options, f_2 is the client.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

public final class a_2 {
    private a_2() {
    }

    public abstract static class a_3 {
        public abstract f_2 a(Context context, Looper looper, com.google.android.gms.common.internal.c_2 settings, Object options, com.google.android.gms.common.api.d_2.a_2 connectionCallback, com.google.android.gms.common.api.d_2.b_2 connectionFailedListener);
    }

    public interface d_2 {
    }

    public interface f_2 {
    }
}
