/*
 * Options type that NoOptionsBuilder casts to; each of its three methods throws NoSuchMethodError
 * when called.
 */
package app.auth.options;

import android.os.Bundle;

public final class NoOptions implements com.google.android.gms.common.api.a_2.d_2 {
    public static Bundle getBundle() { throw new NoSuchMethodError(); }
    @Override
    public final boolean equals(final Object o) { throw new NoSuchMethodError(); }
    @Override
    public final int hashCode() { throw new NoSuchMethodError(); }
}
