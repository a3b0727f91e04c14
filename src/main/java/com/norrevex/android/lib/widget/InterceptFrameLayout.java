/*
 * Takes all touch events from its children while intercepting is true, which enableIntercept and
 * disableIntercept toggle. When the flag is false it returns false without asking FrameLayout, so
 * touches always reach the children.
 */
package com.norrevex.android.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * You can intercept all events.
 */
public class InterceptFrameLayout extends FrameLayout {

    public boolean intercepting = false;

    public void enableIntercept() {
        intercepting = true;
    }

    public void disableIntercept() {
        intercepting = false;
    }

    public InterceptFrameLayout(Context context) {
        super(context);
    }

    public InterceptFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return intercepting;
    }
}
