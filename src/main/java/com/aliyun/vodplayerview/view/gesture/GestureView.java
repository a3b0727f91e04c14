package com.aliyun.vodplayerview.view.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.aliyun.vodplayerview.view.interfaces.ViewAction;

/**
 * 手势view: a clear layer over the video that takes the touches and tells its listener the
 * gestures (through its GestureControl).
 */
public class GestureView extends View implements ViewAction {

    public final GestureControl mGestureControl;
    /**
     * Set by hide(End); show() keeps the view hidden until reset().
     */
    public boolean mHiddenAtEnd = false;

    public GestureView(Context context) {
        super(context);
        mGestureControl = new GestureControl(context, this);
    }

    public interface GestureListener {
        /**
         * @param left  the x where the drag began
         * @param right the x it has reached
         */
        void onHorizontalDistance(float left, float right);

        /**
         * @param up   the y the drag has reached
         * @param down the y where it began
         */
        void onLeftVerticalDistance(float up, float down);

        void onRightVerticalDistance(float up, float down);

        void onGestureEnd();

        void onSingleTap();

        void onDoubleTap();
    }

    public void setOnGestureListener(GestureListener listener) {
        mGestureControl.setGestureListener(listener);
    }

    public GestureControl getGestureControl() {
        return mGestureControl;
    }

    /**
     * While the screen is locked only taps count.
     */
    public void setScreenLockStatus(boolean locked) {
        mGestureControl.setScreenLocked(locked);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureControl.getGestureDetector().onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && mGestureControl.getGestureListener() != null) {
            mGestureControl.getGestureListener().onGestureEnd();
        }
        return true;
    }

    @Override
    public void show() {
        if (!mHiddenAtEnd) {
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void hide(HideType hideType) {
        if (hideType == HideType.End) {
            mHiddenAtEnd = true;
        }
        setVisibility(GONE);
    }

    @Override
    public void reset() {
        mHiddenAtEnd = false;
    }
}
