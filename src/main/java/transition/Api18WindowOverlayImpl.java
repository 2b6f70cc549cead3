package transition;

import android.view.View;
import android.view.WindowId;

import java.util.Objects;

/**
 * Names the window by the view's WindowId, null until the view is attached.
 */
class Api18WindowOverlayImpl implements WindowOverlayImpl {

    private final WindowId windowId;

    Api18WindowOverlayImpl(View view) {
        windowId = view.getWindowId();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Api18WindowOverlayImpl && Objects.equals(((Api18WindowOverlayImpl) o).windowId, windowId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(windowId);
    }
}
