/*
 * Builds the client for ClientOptions: method a uses ClientOptions.DEFAULT when no options are
 * given and passes true to client.AuthClient, where NoOptionsBuilder passes false.
 */
package app.auth.options;

import android.content.Context;
import android.os.Looper;

final class ClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 a(Context context, Looper looper, com.google.android.gms.common.internal.c_2 settings, Object options, com.google.android.gms.common.api.d_2.a_2 connectionCallback, com.google.android.gms.common.api.d_2.b_2 connectionFailedListener) {
        // Any non-null options object that is not a ClientOptions throws ClassCastException here.
        final var nonNullOptions = options == null ? ClientOptions.DEFAULT : (ClientOptions) options;
        return new client.AuthClient(context, looper, true, settings, nonNullOptions, connectionCallback, connectionFailedListener);
    }
}
