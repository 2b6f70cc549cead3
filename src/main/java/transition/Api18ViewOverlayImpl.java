/*
 * Adapts one view's platform ViewOverlay to ViewOverlayImpl, so drawables added through it draw
 * above that view's content.
 */
package transition;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

/**
 * The view's own overlay.
 */
class Api18ViewOverlayImpl implements ViewOverlayImpl {

    private final ViewOverlay overlay;

    Api18ViewOverlayImpl(View view) {
        // Fetched once; each later call acts on this same overlay.
        overlay = view.getOverlay();
    }

    @Override
    public void add(Drawable drawable) {
        overlay.add(drawable);
    }

    @Override
    public void remove(Drawable drawable) {
        overlay.remove(drawable);
    }
}
