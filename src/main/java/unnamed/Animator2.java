/*
 * Holds an ordered list of KeyPoint keyframes for one animation, keeping the first and last and
 * taking the interpolator from the last. The static ofFloat factory spreads float values evenly
 * over fractions 0 to 1 and wraps them in a FloatAnimator2. getValue and copy throw here, so
 * callers depend on a subclass for them.
 */
package unnamed;

import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Arrays;

public class Animator2 {
    public KeyPointListener listener;
    public int size;
    public ArrayList<KeyPoint> keyframes;
    public KeyPoint firstKeyframe;
    public KeyPoint lastKeyframe;
    public Interpolator interpolator;

    /**
     * Needs at least one node, because keyframes.get(0) and get(size - 1) throw on an empty array.
     */
    public Animator2(KeyPoint... nodes) {
        size = nodes.length;
        keyframes = new ArrayList<KeyPoint>();
        keyframes.addAll(Arrays.asList(nodes));
        firstKeyframe = keyframes.get(0);
        lastKeyframe = keyframes.get(size - 1);
        interpolator = lastKeyframe.getInterpolator();
    }

    public void setListener(KeyPointListener listener) {
        this.listener = listener;
    }

    public Object getValue(float fraction) {
        throw null;
    }

    public Animator2 copy() {
        throw null;
    }

    public static Animator2 ofFloat(float... values) {


        int numKeyframes = values.length;
        KeyPoint.FloatKeyPoint keyframes[] = new KeyPoint.FloatKeyPoint[Math.max(numKeyframes, 2)];

        // A single value still yields two keyframes: fraction 0 is built from the fraction alone,
        // and the value goes to fraction 1.
        if (numKeyframes == 1) {
            keyframes[0] = (KeyPoint.FloatKeyPoint) KeyPoint.ofFloat(0);
            keyframes[1] = (KeyPoint.FloatKeyPoint) KeyPoint.ofFloat(1, values[0]);
        } else {
            keyframes[0] = (KeyPoint.FloatKeyPoint) KeyPoint.ofFloat(0, values[0]);
            for (int i = 1; i < numKeyframes; ++i) {
                // Fractions are i/(n-1), so three values land at 0, 0.5 and 1.
                keyframes[i] = (KeyPoint.FloatKeyPoint) KeyPoint.ofFloat((float) i / (numKeyframes - 1), values[i]);
            }
        }
        return new FloatAnimator2(keyframes);
    }


    @Override
    public String toString() {
        String s = " ";
        for (int i = 0; i < size; i++) {
            s += keyframes.get(i).getValue() + "  ";
        }
        return s;
    }
}
