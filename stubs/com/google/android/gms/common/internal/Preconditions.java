// Stand-in for Play services' internal Preconditions: argument checks that return their argument.
package com.google.android.gms.common.internal;

import android.text.TextUtils;

/**
 * Only two checks; Play services' class also has checkArgument, checkState.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static String checkNotEmpty(String string, Object errorMessage) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return string;
    }
}
