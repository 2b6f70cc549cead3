// Stand-in for Firebase's FirebaseOptions: the settings a named FirebaseApp is initialised with;
// the in-memory stand-ins read none of them.
package com.google.firebase;

import android.content.Context;

public final class FirebaseOptions {
    private FirebaseOptions() {
    }

    /**
     * Never null here; Firebase gives null when the resources hold no app id.
     */
    public static FirebaseOptions fromResource(Context context) {
        return new FirebaseOptions();
    }
}
