package transition;

import android.view.View;
import android.view.WindowId;

import java.util.Objects;

/**
 * Names the window by the view's WindowId, null until the view is attached.
 */
class Api18WindowIdImpl implements WindowIdImpl {

    private final WindowId windowId;

    Api18WindowIdImpl(View view) {
        // The id is taken once, so an instance made before the view is attached keeps null for
        // good.
        windowId = view.getWindowId();
    }

    @Override
    public boolean equals(Object o) {
        // Two unattached views, both with null ids, compare equal.
        return o instanceof Api18WindowIdImpl && Objects.equals(((Api18WindowIdImpl) o).windowId, windowId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(windowId);
    }
}
