// Stand-in for Play services' client settings under the minified name the app.auth.options files use.
package com.google.android.gms.common.internal;

public final class c_2 {
}
