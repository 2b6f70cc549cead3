package transition;

import android.graphics.drawable.Drawable;

/**
 * Drawables drawn over a view.
 */
interface ViewOverlayImpl {

    /**
     * A drawable stays over the view until remove is called with it.
     */
    void add(Drawable drawable);

    void remove(Drawable drawable);
}
