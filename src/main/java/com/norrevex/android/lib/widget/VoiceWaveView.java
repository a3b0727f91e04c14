/*
 * Builds a horizontal row of BAR_COUNT equal bars, each starting at minHeight and centred
 * vertically. waveRunnable is posted when the view is attached and removed when it is detached, so
 * it is queued only while the view is in a window; the static getters give it minHeight, maxHeight
 * and the runnable itself.
 */
package com.norrevex.android.lib.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.VoiceWaveAnimator;

/**
 * A row of bars whose heights change at random while the view is on screen, as a sound level.
 */
public class VoiceWaveView extends LinearLayout {
    public static final int BAR_COUNT = 5;

    public final int minHeight;
    public final int maxHeight;
    public final Runnable waveRunnable = new VoiceWaveAnimator(this);

    public VoiceWaveView(Context context) {
        this(context, null);
    }

    public VoiceWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        // At density 2 these are 8px and 40px.
        minHeight = (int) (4 * density);
        maxHeight = (int) (20 * density);
        for (int i = 0; i < BAR_COUNT; i++) {
            View bar = new View(context);
            bar.setBackgroundColor(Color.parseColor("#FF63D7A6"));
            // Each bar is 3dp wide with 2dp of margin on each side; at density 2 that is 6 + 4 + 4
            // = 14px per bar, or 70px for the row.
            LayoutParams params = new LayoutParams((int) (3 * density), minHeight);
            params.leftMargin = (int) (2 * density);
            params.rightMargin = (int) (2 * density);
            addView(bar, params);
        }
    }

    public static int getMinHeight(VoiceWaveView view) {
        return view.minHeight;
    }

    public static int getMaxHeight(VoiceWaveView view) {
        return view.maxHeight;
    }

    public static Runnable getWaveRunnable(VoiceWaveView view) {
        return view.waveRunnable;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing it first means attaching again does not queue a second copy.
        removeCallbacks(waveRunnable);
        post(waveRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(waveRunnable);
    }
}
