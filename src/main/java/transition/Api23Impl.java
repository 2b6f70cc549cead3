package transition;

import android.view.View;

/**
 * From API 23 the view has a transition visibility apart from its own visibility.
 */
class Api23Impl extends Api22Impl {

    @Override
    void setTransitionVisibility(View view, int visibility) {
        // Unlike the base fallback, this leaves the value getVisibility returns unchanged.
        view.setTransitionVisibility(visibility);
    }
}
