package transition;

import android.view.View;

/**
 * Only the platform overlay implementation is ever returned.
 */
class ViewOverlayUtils {

    /**
     * The app's minimum SDK (21) has the view's own overlay, so the platform overlay serves here too.
     */
    static ViewOverlayImpl createOverlay(View view) {
        return new Api18ViewOverlayImpl(view);
    }
}
