/*
 * ImageView that paints its image clipped to a circle or to a rounded rectangle. The constructor
 * reads the corner radius, the circle flag and an android:src fallback bitmap. On each draw the
 * drawable becomes a bitmap, is scaled to the padded content area, and is masked with SRC_IN onto
 * a fresh bitmap drawn at the padding offset. setImageURL hands loading to a separate thread, and
 * a Handler built with this view is kept for it.
 */
package com.norrevex.android.course.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.norrevex.android.R;

import unnamed.ImageHandler;
import unnamed.ImageLoadThread;

public class RoundImageView extends AppCompatImageView {
    public Paint paint;
    public boolean circle;
    public Handler handler = new ImageHandler(this);
    public Paint roundRectPaint;
    public float cornerRadius;
    public Bitmap defaultBitmap;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // Indexes 0 and 1 are positions in the R.styleable.RoundImageView array. The defaults give
        // square corners and no circle.
        cornerRadius = array.getDimension(1, 0f);
        circle = array.getBoolean(0, false);
        // Reads android:src straight from the XML attributes, or 0 when it is absent; the decoded
        // bitmap is what toBitmap falls back on when no drawable is set.
        int resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android",
                "src",
                0);
        if (resId != 0) {
            defaultBitmap = BitmapFactory.decodeResource(this.getResources(), resId);
        }
        array.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        roundRectPaint = new Paint();
        roundRectPaint.setAntiAlias(true);
    }

    public static Handler getHandler(RoundImageView view) {
        return view.handler;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Spec sizes are used whatever the mode, so the image's own size never affects measurement
        // and wrap_content takes the full size the parent offers.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Content area inside the padding, used as the size of every bitmap built below.
        int width = canvas.getWidth() - getPaddingLeft() - getPaddingRight();
        int height = canvas.getHeight() - getPaddingTop() - getPaddingBottom();
        Bitmap bitmap = toBitmap(getDrawable());
        if (bitmap == null) {
            return;
        }
        if (circle) {
            // Circles use a uniform center-crop so the image is not distorted, while the rounded
            // rectangle path stretches the image to the exact area.
            bitmap = centerCropBitmap(bitmap, width, height);
            bitmap = circleBitmap(bitmap, width, height);
            canvas.drawBitmap(bitmap, getPaddingLeft(), getPaddingTop(), null);
        } else {
            bitmap = scaleBitmap(bitmap, width, height);
            bitmap = roundRectBitmap(bitmap, width, height);
            canvas.drawBitmap(bitmap, getPaddingLeft(), getPaddingTop(), null);
        }
    }

    public final Bitmap circleBitmap(Bitmap bitmap, int width, int height) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // The circle is drawn first as the destination, and SRC_IN then keeps bitmap pixels only
        // inside it. For a 200x100 area the circle has centre (100, 50) and radius 50.
        canvas.drawCircle(width / 2, height / 2, Math.min(width, height) / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Centring offsets go negative when the cropped bitmap is larger, so its middle shows: a
        // 200x100 bitmap in a 100x100 area is drawn at x = -50.
        canvas.drawBitmap(bitmap, (width - bitmap.getWidth()) / 2, (height - bitmap.getHeight()) / 2, paint);
        return output;
    }

    public final Bitmap roundRectBitmap(Bitmap bitmap, int width, int height) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawRoundRect(new RectF(0, 0, width, height), cornerRadius, cornerRadius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Drawn at the origin because scaleBitmap already made the bitmap exactly width by height.
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }

    public final Bitmap scaleBitmap(Bitmap bitmap, int screenWidth, int screenHeight) {
        int bitmapHeight = bitmap.getHeight();
        int bitmapWidth = bitmap.getWidth();
        Matrix matrix = new Matrix();
        float scaleWidth = (float) screenWidth / bitmapWidth;
        float scaleHeight = (float) screenHeight / bitmapHeight;
        // Separate factors per axis allow distortion: a 400x200 bitmap into 100x100 scales by 0.25
        // and 0.5.
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
    }

    public final Bitmap centerCropBitmap(Bitmap bitmap, int screenWidth, int screenHeight) {
        int bitmapHeight = bitmap.getHeight();
        int bitmapWidth = bitmap.getWidth();
        // True only when the bitmap is at least 2 pixels smaller on both axes. It is then copied
        // unscaled, so a small image stays small and circleBitmap centres it inside the circle.
        if (((screenWidth - bitmapWidth) / 2) > 0 && ((screenHeight - bitmapHeight) / 2) > 0) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, null, true);
        } else {
            // The scale covers the area on both axes. A 400x200 bitmap into 100x100 scales by
            // 0.5 to 200x100.
            float scale = Math.max((float)screenWidth / bitmapWidth, (float)screenHeight / bitmapHeight);
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        }
        return bitmap;
    }

    public final Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            // With neither a drawable nor an android:src bitmap, this yields null and onDraw
            // paints nothing.
            return (defaultBitmap != null) ? defaultBitmap : null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Other drawables are rasterised at their intrinsic size, or at the view size when they
        // have none.
        int drawableWidth = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(1, getWidth());
        int drawableHeight = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(1, getHeight());
        Bitmap bitmap = Bitmap.createBitmap(drawableWidth, drawableHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds span the whole bitmap so the drawable fills it instead of drawing at its previous
        // bounds.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public void setImageURL(String path) {
        // Each call starts a separate ImageLoadThread with this view and the path.
        new ImageLoadThread(this, path).start();
    }
}
