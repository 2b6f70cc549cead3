// Stand-in for the analytics connector's checks under the minified name AnalyticsConnectorImpl
// uses: f an origin, g a user property, d an event name, c an event for its origin; b stamps the
// origin on an event's params.
package com.google.firebase.analytics.connector.internal;

import android.os.Bundle;
import android.text.TextUtils;

public final class b_2 {
    private b_2() {
    }

    public static boolean f(String origin) {
        return !TextUtils.isEmpty(origin);
    }

    public static boolean g(String origin, String name) {
        return !TextUtils.isEmpty(name);
    }

    public static boolean d(String name, Bundle params) {
        return !TextUtils.isEmpty(name);
    }

    public static boolean c(String origin, String name, Bundle params) {
        return params != null;
    }

    public static void b(String origin, String name, Bundle params) {
        params.putString("origin", origin);
    }
}
