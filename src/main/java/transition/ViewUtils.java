/*
 * Routes view-level transition operations to an implementation matched to the running Android
 * version. The static block picks that implementation once, when the class loads, and almost every
 * static helper just forwards to it, so callers never check the version themselves. Overlays and
 * window ids are the exception: they pick their type on each call. The two Property constants let
 * property animators read and write transition alpha and clip bounds through the same helpers.
 */
package transition;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import androidx.core.view.ViewCompat;

class ViewUtils {

    /**
     * Final and set once in the static block below, so all calls for the life of the process share
     * the same implementation.
     */
    private static final BaseViewUtilsImpl IMPL;

    static {
        // Checks run from the newest level down, and the first match wins: on SDK 25 the test for
        // 29 fails and the test for 23 passes, so Api23Impl is used.
        if (Build.VERSION.SDK_INT >= 29) {
            IMPL = new Api29Impl();
        }
        else if (Build.VERSION.SDK_INT >= 23) {
            IMPL = new Api23Impl();
        }
        else if (Build.VERSION.SDK_INT >= 22) {
            IMPL = new Api22Impl();
        }
        else if (Build.VERSION.SDK_INT >= 21) {
            IMPL = new Api21Impl();
        }
        else if (Build.VERSION.SDK_INT >= 19) {
            IMPL = new Api19Impl();
        }
        else {
            IMPL = new BaseViewUtilsImpl();
        }
    }

    static void saveNonTransitionAlpha(View view) {
        IMPL.saveNonTransitionAlpha(view);
    }

    /**
     * Builds a new overlay object on every call instead of going through IMPL.
     */
    static ViewOverlayImpl getOverlay(View view) {
        if (Build.VERSION.SDK_INT >= 18) {
            return new Api18ViewOverlayImpl(view);
        }
        return ViewOverlayUtils.createOverlay(view);
    }

    static float getTransitionAlpha(View view) {
        return IMPL.getTransitionAlpha(view);
    }

    static WindowIdImpl getWindowId(View view) {
        if (Build.VERSION.SDK_INT >= 18) {
            return new Api18WindowIdImpl(view);
        }
        // Below API 18 the window id is built from the window token, which is null until the view is
        // attached.
        return new BaseWindowIdImpl(view.getWindowToken());
    }

    static void clearNonTransitionAlpha(View view) {
        IMPL.clearNonTransitionAlpha(view);
    }

    static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        IMPL.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    static void setTransitionAlpha(View view, float alpha) {
        IMPL.setTransitionAlpha(view, alpha);
    }

    static void setTransitionVisibility(View view, int visibility) {
        IMPL.setTransitionVisibility(view, visibility);
    }

    static void transformMatrixToLocal(View view, Matrix matrix) {
        IMPL.transformMatrixToLocal(view, matrix);
    }

    static void transformMatrixToGlobal(View view, Matrix matrix) {
        IMPL.transformMatrixToGlobal(view, matrix);
    }

    /**
     * Reads and writes go through IMPL, so an animator on this property gets the same
     * version-specific behaviour as direct calls.
     */
    static final Property<View, Float> TRANSITION_ALPHA = new Property<View, Float>(Float.class, "translationAlpha") {
        @Override
        public Float get(View view) {
            return ViewUtils.getTransitionAlpha(view);
        }

        @Override
        public void set(View view, Float alpha) {
            ViewUtils.setTransitionAlpha(view, alpha);
        }
    };

    /**
     * Delegates to ViewCompat rather than IMPL.
     */
    static final Property<View, Rect> CLIP_BOUNDS = new Property<View, Rect>(Rect.class, "clipBounds") {
        @Override
        public Rect get(View view) {
            return ViewCompat.getClipBounds(view);
        }

        @Override
        public void set(View view, Rect value) {
            ViewCompat.setClipBounds(view, value);
        }
    };
}
