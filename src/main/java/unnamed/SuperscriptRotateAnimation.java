/*
 * Applies a translate-then-rotate matrix built from the SuperscriptView's values on each frame.
 * interpolatedTime is ignored, so progress through the animation does not change the result.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.norrevex.android.lib.widget.SuperscriptView;

public class SuperscriptRotateAnimation extends Animation {
    public final SuperscriptView host;

    public SuperscriptRotateAnimation(SuperscriptView host) {
        super();
        this.host = host;
    }

    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Skipped while either value is below 1, which leaves the matrix as handed in. With pivot
        // (40, 10) and rotation 45, the view is shifted by (40, 10) and turned 45 degrees about
        // that point.
        if (SuperscriptView.getWidthValue(host) >= 1 && SuperscriptView.getHeightValue(host) >= 1) {
            Matrix matrix = transformation.getMatrix();
            matrix.setTranslate(SuperscriptView.getPivotX(host), SuperscriptView.getPivotY(host));
            matrix.postRotate(SuperscriptView.getRotation(host), SuperscriptView.getPivotX(host), SuperscriptView.getPivotY(host));
        }
    }
}
