/*
 * BitmapDrawable that, once a circle, corner radii or a border is set, paints the bitmap through a
 * BitmapShader inside a rounded or circular path. draw runs updateTransform, updatePath and
 * updateShader in that order: the transform step may mark paths and shader dirty, the path step
 * rebuilds fill and border outlines from bounds, and the shader step applies the combined matrix.
 * Setters only store values, set dirty flags and invalidate, so rebuilding waits for the next
 * draw.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

import com.facebook.common.internal.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import javax.annotation.Nullable;

/**
 * A Drawable that draws the image as normal if no rounding params are set. If the params - circle,
 * border color or rounding corners are set, instances of this class will process the bitmap to
 * display these effects.
 */
public class RoundedBitmapDrawable2 extends BitmapDrawable implements Roundable, TransformAware {

  public boolean circle = false;

  // Rounded corners
  public boolean hasRadius = false;
  /**
   * When set, supplies the transform and bounds used for drawing; when null, the identity and the
   * drawable's own bounds are used.
   */
  @Nullable public TransformSource roundingParams;
  /**
   * Eight values, an x and y radius per corner clockwise from top-left, as Path.addRoundRect
   * expects.
   */
  public final float[] radii = new float[8];
  @VisibleForTesting public final float[] pathRadii = new float[8];
  @VisibleForTesting public final RectF bounds = new RectF();
  @VisibleForTesting public final RectF lastBounds = new RectF();
  @VisibleForTesting public final RectF bitmapBounds = new RectF();
  @VisibleForTesting public final RectF viewBounds = new RectF();
  @VisibleForTesting public final Matrix bitmapToView = new Matrix();
  /**
   * Snapshots of bitmapToView and transform from the last update; a change in either marks the
   * shader matrix dirty.
   */
  @VisibleForTesting public final Matrix lastBitmapToView = new Matrix();
  @VisibleForTesting public final Matrix transform = new Matrix();
  @VisibleForTesting public final Matrix lastTransform = new Matrix();
  @VisibleForTesting public final Matrix inverseTransform = new Matrix();
  /**
   * transform combined with bitmapToView, set as the shader's local matrix to map bitmap pixels
   * onto the drawn area.
   */
  @VisibleForTesting public final Matrix shaderMatrix = new Matrix();

  // Border
  public float borderWidth = 0;
  public int borderColor = 0;
  public float padding = 0;

  // Object allocations
  public final Path fillPath = new Path();
  public final Path borderPath = new Path();
  public boolean pathDirty = true;
  public final Paint bitmapPaint = new Paint();
  public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  /**
   * Weak, so recording which bitmap the shader wraps does not keep it alive; a changed or
   * collected bitmap forces a new shader.
   */
  public WeakReference<Bitmap> cachedBitmap;
  public boolean shaderDirty = true;

  public RoundedBitmapDrawable2(
      Resources res,
      Bitmap bitmap,
      @Nullable Paint paint) {
    super(res, bitmap);
    if (paint != null) {
      bitmapPaint.set(paint);
    }
    // setFlags replaces every flag copied from the given paint with anti-aliasing alone.
    bitmapPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    borderPaint.setStyle(Paint.Style.STROKE);
  }

  @Override
  public void setCircle(boolean circle) {
    this.circle = circle;
    pathDirty = true;
    invalidateSelf();
  }

  @Override
  public void setRadius(float radius) {
    zF.b(radius >= 0);
    Arrays.fill(radii, radius);
    // A zero radius leaves hasRadius false, so with no circle or border draw falls back to the
    // plain bitmap.
    hasRadius = (radius != 0);
    pathDirty = true;
    invalidateSelf();
  }

  /** update path if necessary */
  public final void updatePath() {
    if (!pathDirty) {
      return;
    }

    borderPath.reset();
    // The stroke is centered on its path, so the path is inset by half the width to keep the
    // stroke inside bounds; a 4 px border insets each side by 2.
    bounds.inset(borderWidth / 2, borderWidth / 2);

    if (circle) {
      float radius = Math.min(bounds.width(), bounds.height()) / 2.0f;
      borderPath.addCircle(bounds.centerX(), bounds.centerY(), radius, Path.Direction.CW);
    } else {
      for (int i = 0; i < pathRadii.length; i++) {
        // Border radii follow the inset edge and the padding: radius 10, padding 0, border 4 gives
        // 10 + 0 - 2 = 8.
        pathRadii[i] = radii[i] + padding - (borderWidth / 2);
      }
      borderPath.addRoundRect(bounds, pathRadii, Path.Direction.CW);
    }

    bounds.inset(-borderWidth / 2, -borderWidth / 2);


    fillPath.reset();
    // The fill shape is inset by padding, leaving a gap between image and bounds edge; the next
    // inset restores bounds.
    bounds.inset(padding, padding);

    if (circle) {
      fillPath.addCircle(
          bounds.centerX(),
          bounds.centerY(),
          Math.min(bounds.width(), bounds.height()) / 2,
          Path.Direction.CW);
    } else {
      fillPath.addRoundRect(bounds, radii, Path.Direction.CW);
    }
    bounds.inset(-padding, -padding);


    fillPath.setFillType(Path.FillType.WINDING);
    pathDirty = false;
  }

  /** update transform matrices if necessary */
  public final void updateTransform() {
    if (roundingParams != null) {
      roundingParams.getTransform(transform);
      roundingParams.getBounds(bounds);
    } else {
      transform.reset();
      bounds.set(getBounds());
    }

    bitmapBounds.set(0, 0, getBitmap().getWidth(), getBitmap().getHeight());
    viewBounds.set(getBounds());

    bitmapToView.setRectToRect(bitmapBounds, viewBounds, Matrix.ScaleToFit.FILL);

    // The inverse and shader matrices are rebuilt only when either matrix changed; shaderDirty
    // makes updateShader push the new one.
    if (!transform.equals(lastTransform) || !bitmapToView.equals(lastBitmapToView)) {
      shaderDirty = true;
      transform.invert(inverseTransform);
      shaderMatrix.set(transform);
      shaderMatrix.preConcat(bitmapToView);
      lastTransform.set(transform);
      lastBitmapToView.set(bitmapToView);
    }

    if (!bounds.equals(lastBounds)) {
      pathDirty = true;
      lastBounds.set(bounds);
    }
  }

  @Override
  public void draw(Canvas canvas) {
    // Without circle, radius or border, the ordinary BitmapDrawable draw is used and no path state
    // is touched.
    if (!needsCustomPath()) {
      super.draw(canvas);
      return;
    }

    updateTransform();
    updatePath();
    updateShader();
    int restoreCount = canvas.save();
    canvas.concat(inverseTransform);
    canvas.drawPath(fillPath, bitmapPaint);
    if (borderWidth > 0) {
      borderPaint.setStrokeWidth(borderWidth);
      borderPaint.setColor(DrawableColors.multiplyAlpha(borderColor, bitmapPaint.getAlpha()));
      canvas.drawPath(borderPath, borderPaint);
    }

    canvas.restoreToCount(restoreCount);
  }

  @Override
  public void setAlpha(int alpha) {
    if (alpha != bitmapPaint.getAlpha()) {
      bitmapPaint.setAlpha(alpha);
      super.setAlpha(alpha);
      invalidateSelf();
    }
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    bitmapPaint.setColorFilter(colorFilter);
    super.setColorFilter(colorFilter);
  }

  @Override
  public void setRadii(float radii[]) {
    if (radii == null) {
      Arrays.fill(this.radii, 0);
      hasRadius = false;
    } else {
      zF.a(radii.length == 8, "radii should have exactly 8 values");
      System.arraycopy(radii, 0, this.radii, 0, 8);
      // hasRadius becomes true only if some corner value is positive; all zeros or negatives keep
      // the plain draw.
      hasRadius = false;
      for (int i = 0; i < 8; i++) {
        hasRadius |= (radii[i] > 0);
      }
    }
    pathDirty = true;
    invalidateSelf();
  }


  /** Create/reuse a bitmap shader for the bitmap and initialize the shaderMatrix */
  public final void updateShader() {
    Bitmap bitmap = getBitmap();
    // A new shader is built only when the bitmap changed or the weak reference was cleared;
    // otherwise it is reused.
    if (cachedBitmap == null || cachedBitmap.get() != bitmap) {
      cachedBitmap = new WeakReference<>(bitmap);
      bitmapPaint.setShader(
          new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
      shaderDirty = true;
    }

    if (shaderDirty) {
      // Applying the matrix after a possible shader replacement gives a fresh shader the current
      // mapping.
      bitmapPaint.getShader().setLocalMatrix(shaderMatrix);
      shaderDirty = false;
    }
  }

  @Override
  public void setBorder(int color, float width) {
    if (borderColor != color || borderWidth != width) {
      borderColor = color;
      borderWidth = width;
      pathDirty = true;
      invalidateSelf();
    }
  }

  @Override
  public void setPadding(float padding) {
    if (this.padding != padding) {
      this.padding = padding;
      pathDirty = true;
      invalidateSelf();
    }
  }

  @Override
  public void setTransformSource(@Nullable TransformSource roundingParams) {
    this.roundingParams = roundingParams;
  }

  @VisibleForTesting
  public boolean needsCustomPath() {
    return circle || hasRadius || borderWidth > 0;
  }
}
