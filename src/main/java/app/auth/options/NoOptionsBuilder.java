/*
 * Builds a client.AuthClient from NoOptions, passing false where ClientBuilder passes true and
 * using NoOptions.getBundle() as the options argument.
 */
package app.auth.options;

import android.content.Context;
import android.os.Looper;

final class NoOptionsBuilder extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 a(Context context, Looper looper, com.google.android.gms.common.internal.c_2 settings, Object o, com.google.android.gms.common.api.d_2.a_2 connectionCallback, com.google.android.gms.common.api.d_2.b_2 connectionFailedListener) {
        // The cast lets null through but throws ClassCastException for any other type.
        final var options = (NoOptions) o;
        return new client.AuthClient(context, looper, false, settings, options.getBundle(), connectionCallback, connectionFailedListener);
    }
}
