package transition;

import android.view.View;

/**
 * From API 22 the view sets its four bounds in one call.
 */
class Api22Impl extends Api21Impl {

    @Override
    void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        // All four edges are set in one call instead of four setters.
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
