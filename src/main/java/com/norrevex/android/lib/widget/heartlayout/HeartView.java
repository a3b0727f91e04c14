/*
 * Builds a colored heart image by tinting a heart bitmap to one color, centering it over a
 * background bitmap, and showing the result in this ImageView. The source bitmaps, Paint and
 * Canvas are static, so every instance shares them. Whichever instance first calls tintBitmap
 * decodes its own heartResId and backgroundResId, and later instances reuse those bitmaps whatever
 * their own ids are.
 */
package com.norrevex.android.lib.widget.heartlayout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class HeartView extends ImageView {

	public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	public static final Canvas canvas = new Canvas();
	public static Bitmap heartBitmap;
	public static Bitmap backgroundBitmap;
	public int heartResId;
	public int backgroundResId;

	public HeartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public HeartView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Bitmap tintBitmap(int color) {
		if (heartBitmap == null) {
			heartBitmap = BitmapFactory.decodeResource(getResources(), heartResId);
		}
		if (backgroundBitmap == null) {
			backgroundBitmap = BitmapFactory.decodeResource(getResources(), backgroundResId);
		}

		final Bitmap originBitmap = heartBitmap;
		final Bitmap originBgBitmap = backgroundBitmap;
		final Bitmap bitmap = createBitmap(originBgBitmap.getWidth(), originBgBitmap.getHeight());
		if (bitmap == null) {
			return null;
		}

		// The shared canvas and paint are reset afterwards (filter cleared, bitmap detached), so
		// the next call starts from a clean state.
		canvas.setBitmap(bitmap);

		canvas.drawBitmap(originBgBitmap, 0, 0, paint);

		// SRC_ATOP paints the color only where the heart already has pixels, so its shape is kept.
		// The heart is centered: a 60px background and a 40px heart place it at 10.
		paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
		canvas.drawBitmap(originBitmap, (originBgBitmap.getWidth() - originBitmap.getWidth()) / 2f,
				(originBgBitmap.getHeight() - originBitmap.getHeight()) / 2f, paint);

		paint.setColorFilter(null);
		canvas.setBitmap(null);

		return bitmap;
	}

	public void setColor(int color) {
		final Bitmap tintedBmp = tintBitmap(color);

		setImageDrawable(new BitmapDrawable(getResources(), tintedBmp));
	}

	public void setDrawable(int resId) {
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
		setImageDrawable(new BitmapDrawable(getResources(),bitmap));
	}

	public static Bitmap createBitmap(int width, int height) {
		try {
			return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			return null;
		}
	}
}
