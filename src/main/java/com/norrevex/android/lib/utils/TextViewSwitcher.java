package com.norrevex.android.lib.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import unnamed.BaseItemProvider;

/**
 * Shows the adapter's items one at a time, sliding the next one up from below every few seconds.
 * A click reports the position of the item shown.
 */
public class TextViewSwitcher extends FrameLayout {
    public static final long INTERVAL_MILLIS = 3000;
    public static final long ANIMATION_MILLIS = 500;

    public BaseItemProvider adapter;
    public OnItemClickListener listener;
    public int position = 0;
    public final Runnable switchTask = new SwitchTask();

    public TextViewSwitcher(Context context) {
        this(context, null);
    }

    public TextViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ItemClick());
    }

    /**
     * Stops switching and removes the items shown.
     */
    public void reset() {
        removeCallbacks(switchTask);
        removeAllViews();
        adapter = null;
        position = 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the first item and, with more than one, starts switching.
     */
    public void setAdapter(BaseItemProvider adapter) {
        reset();
        this.adapter = adapter;
        if (getCount() == 0) {
            return;
        }
        View first = adapter.getItemView(getContext(), null, 0);
        if (first != null) {
            addView(first);
        }
        if (getCount() > 1) {
            postDelayed(switchTask, INTERVAL_MILLIS);
        }
    }

    /**
     * The provider gives the number of items through getLayoutId.
     */
    public final int getCount() {
        return adapter == null ? 0 : adapter.getLayoutId();
    }

    public final void showNextItem() {
        int count = getCount();
        if (count <= 1) {
            return;
        }
        // The item that slid out last time is dropped now; the one shown slides out.
        while (getChildCount() > 1) {
            removeViewAt(0);
        }
        View shown = getChildAt(0);
        position = (position + 1) % count;
        View next = adapter.getItemView(getContext(), null, position);
        if (next == null) {
            return;
        }
        addView(next);
        next.startAnimation(slide(1f, 0f));
        if (shown != null) {
            shown.startAnimation(slide(0f, -1f));
        }
    }

    public final Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIMATION_MILLIS);
        // The item that slid out stays out of sight until it is removed.
        animation.setFillAfter(true);
        return animation;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(switchTask);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getCount() > 1) {
            removeCallbacks(switchTask);
            postDelayed(switchTask, INTERVAL_MILLIS);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    private class SwitchTask implements Runnable {
        @Override
        public void run() {
            showNextItem();
            if (getCount() > 1) {
                postDelayed(this, INTERVAL_MILLIS);
            }
        }
    }

    private class ItemClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (listener != null && getCount() > 0) {
                listener.onClick(position);
            }
        }
    }
}
