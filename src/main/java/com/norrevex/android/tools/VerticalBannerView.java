package com.norrevex.android.tools;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.VerticalBannerAdapter;
import unnamed.VerticalBannerAnimListener;

/**
 * Shows one item of its adapter at a time and every few seconds slides the next one up into
 * view. Two child views take turns: the one that slid out is bound to the item after next and
 * put back below.
 */
public class VerticalBannerView extends LinearLayout {
    public static final long INTERVAL_MILLIS = 4000;
    public static final long ANIMATION_MILLIS = 800;

    public VerticalBannerAdapter adapter;
    // The item bound last, counting on past the end; position % count is its index.
    public int position = 0;
    // The index of the item bound last.
    public int currentIndex = 0;
    public View firstView;
    public View secondView;
    public boolean running = false;
    public final Runnable switchTask = new SwitchTask();

    public VerticalBannerView(Context context) {
        this(context, null);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static void advancePosition(VerticalBannerView view) {
        view.position++;
    }

    public static VerticalBannerAdapter getAdapter(VerticalBannerView view) {
        return view.adapter;
    }

    public static View getFirstView(VerticalBannerView view) {
        return view.firstView;
    }

    public static View getSecondView(VerticalBannerView view) {
        return view.secondView;
    }

    public static int getPosition(VerticalBannerView view) {
        return view.position;
    }

    /**
     * Binds the first item, and the second below it when there is one.
     */
    public void setAdapter(VerticalBannerAdapter adapter) {
        removeCallbacks(switchTask);
        running = false;
        removeAllViews();
        this.adapter = adapter;
        position = 0;
        currentIndex = 0;
        firstView = null;
        secondView = null;
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            return;
        }
        firstView = adapter.createView(this);
        adapter.bindView(firstView, adapter.getItem(0));
        addView(firstView);
        if (count > 1) {
            position = 1;
            secondView = adapter.createView(this);
            adapter.bindView(secondView, adapter.getItem(1));
            addView(secondView);
        }
    }

    /**
     * Starts switching; a single item stays put.
     */
    public void start() {
        if (adapter != null && adapter.getCount() > 1 && !running) {
            running = true;
            postDelayed(switchTask, INTERVAL_MILLIS);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(switchTask);
        running = false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each child is as tall as this view, so only the first shows and the second waits below.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && getChildCount() > 0) {
            View first = getChildAt(0);
            first.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = first.getMeasuredHeight();
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    public final void switchToNext() {
        if (getChildCount() < 2) {
            return;
        }
        firstView = getChildAt(0);
        secondView = getChildAt(1);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(firstView, "translationY", 0f, -getHeight()),
                ObjectAnimator.ofFloat(secondView, "translationY", 0f, -getHeight()));
        set.setDuration(ANIMATION_MILLIS);
        set.addListener(new VerticalBannerAnimListener(this));
        set.start();
    }

    private class SwitchTask implements Runnable {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            switchToNext();
            postDelayed(this, INTERVAL_MILLIS);
        }
    }
}
