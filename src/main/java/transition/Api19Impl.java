package transition;

import android.view.View;

/**
 * From API 19 the view keeps a transition alpha apart from its own alpha.
 */
class Api19Impl extends BaseViewUtilsImpl {

    @Override
    float getTransitionAlpha(View view) {
        // This is kept apart from getAlpha, so a fade does not overwrite the view's own alpha.
        return view.getTransitionAlpha();
    }

    @Override
    void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }
}
