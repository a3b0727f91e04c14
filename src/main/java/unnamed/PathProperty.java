/*
 * Animates an object along a path by mapping a float fraction to a point on the path and setting
 * that point through a wrapped PointF property.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

public class PathProperty<T> extends Property<T, Float> {
    public final Property<T, PointF> pointProperty;
    public final PathMeasure pathMeasure;
    public final float pathLength;
    public final float[] position = new float[2];
    public final PointF point = new PointF();
    public float fraction;

    public PathProperty(Property<T, PointF> pointProperty, Path path) {
        super(Float.class, pointProperty.getName());
        this.pointProperty = pointProperty;
        pathMeasure = new PathMeasure(path, false);
        pathLength = pathMeasure.getLength();
    }

    @Override
    public void set(T object, Float value) {
        fraction = value;
        // The fraction scales the length measured once in the constructor: on a 200-unit path, 0.5
        // gives the point 100 units along.
        pathMeasure.getPosTan(pathLength * value, position, null);
        point.x = position[0];
        point.y = position[1];
        pointProperty.set(object, point);
    }

    @Override
    public Float get(T object) {
        // Returns the last fraction set rather than one read from the object; it is 0 before any
        // set.
        return fraction;
    }
}
