package com.aliyun.vodplayerview.view.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns the touches on the player into the gestures of a GestureView.GestureListener: a tap, a
 * double tap, a horizontal drag (seek), and a vertical drag on the left half (brightness) or the
 * right half (volume). A drag keeps the direction it started with. The end of a gesture is told by
 * whoever feeds the touches in (GestureView itself on ACTION_UP or ACTION_CANCEL).
 */
public class GestureControl extends GestureDetector.SimpleOnGestureListener {
    private static final int SCROLL_NONE = 0;
    private static final int SCROLL_HORIZONTAL = 1;
    private static final int SCROLL_LEFT_VERTICAL = 2;
    private static final int SCROLL_RIGHT_VERTICAL = 3;

    public final View mView;
    public final GestureDetector mGestureDetector;
    public GestureView.GestureListener mGestureListener;
    /**
     * While locked only taps are passed on.
     */
    public boolean mLocked = false;
    private int mScrollMode = SCROLL_NONE;
    private float mDownX;
    private float mDownY;

    /**
     * @param view the view whose size splits left from right
     */
    public GestureControl(Context context, View view) {
        mView = view;
        mGestureDetector = new GestureDetector(context, this);
    }

    public GestureDetector getGestureDetector() {
        return mGestureDetector;
    }

    public GestureView.GestureListener getGestureListener() {
        return mGestureListener;
    }

    public void setGestureListener(GestureView.GestureListener gestureListener) {
        mGestureListener = gestureListener;
    }

    public void setScreenLocked(boolean locked) {
        mLocked = locked;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        mDownX = e.getX();
        mDownY = e.getY();
        mScrollMode = SCROLL_NONE;
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (mGestureListener != null) {
            mGestureListener.onSingleTap();
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (mGestureListener != null && !mLocked) {
            mGestureListener.onDoubleTap();
        }
        return true;
    }

    /**
     * Distances are passed as the start and the current point: (start x, x) across, and (y,
     * start y) up and down, so an upward drag gives a positive difference.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (mGestureListener == null || mLocked) {
            return false;
        }
        float x = e2.getX();
        float y = e2.getY();
        if (mScrollMode == SCROLL_NONE) {
            if (Math.abs(x - mDownX) >= Math.abs(y - mDownY)) {
                mScrollMode = SCROLL_HORIZONTAL;
            } else if (mDownX < mView.getWidth() / 2f) {
                mScrollMode = SCROLL_LEFT_VERTICAL;
            } else {
                mScrollMode = SCROLL_RIGHT_VERTICAL;
            }
        }
        if (mScrollMode == SCROLL_HORIZONTAL) {
            mGestureListener.onHorizontalDistance(mDownX, x);
        } else if (mScrollMode == SCROLL_LEFT_VERTICAL) {
            mGestureListener.onLeftVerticalDistance(y, mDownY);
        } else {
            mGestureListener.onRightVerticalDistance(y, mDownY);
        }
        return true;
    }
}
