/*
 * Interpolates linearly between two Numbers as floats; for example, start 10, end 20 and fraction
 * 0.25 give 12.5.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class NumberFloatEvaluator implements TypeEvaluator<Number> {
    @Override
    public Float evaluate(float fraction, Number startValue, Number endValue) {
        float startFloat = startValue.floatValue();
        return startFloat + fraction * (endValue.floatValue() - startFloat);
    }
}
