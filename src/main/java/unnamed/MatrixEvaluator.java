/*
 * Registers with Android property animation as the TypeEvaluator for Matrix values.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator implements TypeEvaluator<Matrix> {

    @Override
    public Matrix evaluate(float fraction, Matrix startValue, Matrix endValue) {
        return null;
    }

}
