/*
 * While the public intercepting flag is true, claims every touch event, so its children receive
 * none. When the flag is false, BottomSheetLayout's own interception rules apply unchanged.
 */
package com.norrevex.android.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.flipboard.bottomsheet.BottomSheetLayout;

/**
 * You can intercept all events.
 */
public class InterceptBottmSheetLayout extends BottomSheetLayout {

    public boolean intercepting = false;

    public InterceptBottmSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (intercepting) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
