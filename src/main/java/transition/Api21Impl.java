package transition;

import android.graphics.Matrix;
import android.view.View;

/**
 * From API 21 the view transforms matrices to and from the screen itself.
 */
class Api21Impl extends Api19Impl {

    @Override
    void transformMatrixToGlobal(View view, Matrix matrix) {
        // The platform transform replaces the parent walk that BaseViewUtilsImpl does by hand.
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    void transformMatrixToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }
}
