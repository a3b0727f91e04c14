package com.norrevex.android.lib.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import unnamed.MarqueeClickListener;

/**
 * One line of text that scrolls from right to left and starts again from the right edge once it
 * has left the view. While scrolling is on, a click pauses or resumes it.
 */
public class MarqueeView extends View {
    // Distance moved per frame, in dp, and the frame interval in milliseconds.
    public static final float STEP_DP = 1.5f;
    public static final long FRAME_MILLIS = 16;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Runnable frameTask = new FrameTask();
    public String content = "";
    // Left edge of the text; NaN until the first draw puts it at the right edge.
    public float offset = Float.NaN;
    public boolean scrollEnabled = false;
    public boolean running = false;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        setOnClickListener(new MarqueeClickListener(this));
    }

    public static boolean isEnabled(MarqueeView view) {
        return view.scrollEnabled;
    }

    public static boolean isRunning(MarqueeView view) {
        return view.running;
    }

    /**
     * Takes a colour resource id.
     */
    public void setTextColor(int colorRes) {
        paint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    /**
     * Takes the size in sp.
     */
    public void setTextSize(int sp) {
        paint.setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
        invalidate();
    }

    /**
     * The new text starts again from the right edge.
     */
    public void setContent(String content) {
        this.content = content == null ? "" : content;
        offset = Float.NaN;
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Turns scrolling on and starts it; from then on clicks pause and resume it.
     */
    public void startScroll() {
        scrollEnabled = true;
        start();
    }

    public void stopScroll() {
        scrollEnabled = false;
        stop();
    }

    public void start() {
        if (!running) {
            running = true;
            postDelayed(frameTask, FRAME_MILLIS);
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(frameTask);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            removeCallbacks(frameTask);
            postDelayed(frameTask, FRAME_MILLIS);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(frameTask);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (Float.isNaN(offset)) {
            offset = getWidth();
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = (getHeight() - metrics.bottom - metrics.top) / 2f;
        canvas.drawText(content, offset, baseline, paint);
    }

    private class FrameTask implements Runnable {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            float step = STEP_DP * getResources().getDisplayMetrics().density;
            offset -= step;
            // Once the whole text has left on the left, it comes back in from the right edge.
            if (offset < -paint.measureText(content)) {
                offset = getWidth();
            }
            invalidate();
            postDelayed(this, FRAME_MILLIS);
        }
    }
}
