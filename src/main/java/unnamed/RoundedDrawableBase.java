/*
 * Abstract Drawable that is also Animatable and declares custom-drawing and border-color hooks for
 * subclasses.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class RoundedDrawableBase extends Drawable implements Animatable {

  public abstract boolean needsCustomDrawing();

  public abstract void setBorderColor(int color);
}
