/*
 * Options type with one shared DEFAULT instance, made once in the static block. The constructor
 * keeps none of its arguments, and equals and hashCode use only constants, so no instance's fields
 * affect either result.
 */
package app.auth.options;

import androidx.annotation.RecentlyNonNull;

import util.ObjectUtils;

public final class ClientOptions implements com.google.android.gms.common.api.a_2.d_2 {
    @RecentlyNonNull
    public static final ClientOptions DEFAULT;

    static {
        new Builder();
        DEFAULT = new ClientOptions(false, false, null, false, null, null, false, null, null);
    }

    public static final class Builder {

    }
    private ClientOptions(boolean s, boolean a, String priv, boolean acc, String c, String privCert, boolean s1, Long offline, Long network) {}
    /**
     * Compares two {@link ClientOptions} instances for equality
     *
     * @param o object to compare with
     */
    @Override
    public final boolean equals(final Object o) {
        if (o == this)
            return true;

        // instanceof is false for null, so null and other types return false here.
        if (!(o instanceof ClientOptions))
            return false;

        // Compares fixed null arguments rather than fields, so the result is the same for any
        // ClientOptions passed.
        return ObjectUtils.equal(null, null)
                && ObjectUtils.equal(null, null)
                && ObjectUtils.equal(null, null)
                && ObjectUtils.equal(null, null)
                && ObjectUtils.equal(null, null);
    }

    /**
     * @return a hash value for this instance based on its values
     */
    @Override
    public final int hashCode() {
        // Fixed arguments give every instance the same hash, which keeps hashCode consistent with
        // equals.
        return ObjectUtils.hash(false, false, null, false, false, null, null, null, null);
    }
}
