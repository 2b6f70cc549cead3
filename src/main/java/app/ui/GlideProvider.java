/*
 * Returns Glide's request manager for a context, cast to GlideRequestManager.
 */
package app.ui;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideProvider {

    public static GlideRequestManager getGlide(Context context) {
        return (GlideRequestManager) Glide.with(context);
    }

}
