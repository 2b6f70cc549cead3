/*
 * Holds the default view operations that subclasses for later API levels override; transition
 * alpha, visibility and bounds fall back to plain view setters, and matrix transforms are composed
 * by walking up the parent chain.
 */
package transition;

import android.graphics.Matrix;
import android.view.View;

/**
 * Below API 19 views have no transition alpha, visibility or bounds setters of their own, so the
 * view's plain members stand in for them.
 */
class BaseViewUtilsImpl {

    void saveNonTransitionAlpha(View view) {
    }

    void clearNonTransitionAlpha(View view) {
    }

    float getTransitionAlpha(View view) {
        return view.getAlpha();
    }

    void setTransitionAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    void setTransitionVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }

    void transformMatrixToGlobal(View view, Matrix matrix) {
        if (view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            // Recursing first applies the ancestors' transforms before this view's own, each step
            // subtracting the parent's scroll and adding the view's left and top offset.
            transformMatrixToGlobal(parent, matrix);
            matrix.preTranslate(-parent.getScrollX(), -parent.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        matrix.preConcat(view.getMatrix());
    }

    void transformMatrixToLocal(View view, Matrix matrix) {
        Matrix global = new Matrix();
        transformMatrixToGlobal(view, global);
        Matrix inverse = new Matrix();
        // If the matrix cannot be inverted, invert returns false and inverse stays the identity.
        global.invert(inverse);
        matrix.postConcat(inverse);
    }
}
