package com.norrevex.android.lib.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import unnamed.SwitchButtonAnimatorListener;

/**
 * An on/off switch drawn as a rounded track with a round thumb. A click toggles it; the thumb
 * slides across and the green of the "on" track fades in with it.
 */
public class SwitchButton extends CompoundButton {
    public static final long ANIMATION_MILLIS = 200;
    public static final int ON_COLOR = Color.parseColor("#FF63D7A6");
    public static final int OFF_COLOR = Color.parseColor("#FFE5E5E5");

    // Left of the thumb, from 0 (off) to maxOffset (on).
    public int offset;
    public int maxOffset;
    // Alpha of the "on" track, 0 to 255.
    public int brightness;
    public ValueAnimator animator;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF track = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public static void setOffset(SwitchButton button, int offset) {
        button.offset = offset;
    }

    public static void setBrightness(SwitchButton button, int brightness) {
        button.brightness = brightness;
    }

    /**
     * The brightness follows the thumb: it is the offset against the largest offset.
     */
    public static float getBrightnessRatio(SwitchButton button) {
        return button.offset;
    }

    public static int getMaxBrightness(SwitchButton button) {
        return Math.max(1, button.maxOffset);
    }

    public static void invalidateButton(SwitchButton button) {
        button.invalidate();
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        // This also runs from the super constructor, before this class's fields are set.
        if (animator != null) {
            animator.cancel();
        }
        int target = checked ? maxOffset : 0;
        if (!changed || maxOffset == 0 || getWindowToken() == null) {
            offset = target;
            brightness = checked ? 255 : 0;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(ANIMATION_MILLIS);
        animator.addUpdateListener(new SwitchButtonAnimatorListener(this));
        animator.start();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        maxOffset = Math.max(0, w - h);
        offset = isChecked() ? maxOffset : 0;
        brightness = isChecked() ? 255 : 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float height = getHeight();
        float radius = height / 2f;
        track.set(0, 0, getWidth(), height);
        paint.setColor(OFF_COLOR);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(ON_COLOR);
        paint.setAlpha(brightness);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(Color.WHITE);
        float inset = height / 15f;
        canvas.drawCircle(offset + radius, radius, radius - inset, paint);
    }
}
