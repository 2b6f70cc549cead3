// Stand-in for Play services' API client callbacks under the minified names the app.auth.options
// files use: a_2 hears of connections, b_2 of failed connections.
package com.google.android.gms.common.api;

public final class d_2 {
    private d_2() {
    }

    public interface a_2 {
    }

    public interface b_2 {
    }
}
