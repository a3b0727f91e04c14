package com.aliyun.vodplayerview.utils;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

/**
 * Follows the device's turning through the orientation sensor between startWatch and stopWatch,
 * and tells its listener each time the device turns from portrait to landscape or back.
 */
public class OrientationWatchDog {

    private enum Orientation {
        Portrait, Landscape
    }

    public final Context mContext;
    public OrientationEventListener mEventListener;
    public OnOrientationListener mOrientationListener;
    /**
     * The page starts in portrait.
     */
    private Orientation mLastOrientation = Orientation.Portrait;

    public OrientationWatchDog(Context context) {
        mContext = context.getApplicationContext();
    }

    public interface OnOrientationListener {
        /**
         * @param auto true: the device itself was turned
         */
        void changedToLandScape(boolean auto);

        void changedToPortrait(boolean auto);
    }

    public void setOnOrientationListener(OnOrientationListener listener) {
        mOrientationListener = listener;
    }

    public void startWatch() {
        if (mEventListener == null) {
            mEventListener = new OrientationEventListener(mContext, SensorManager.SENSOR_DELAY_NORMAL) {
                @Override
                public void onOrientationChanged(int degrees) {
                    onDegrees(degrees);
                }
            };
        }
        mEventListener.enable();
    }

    public void stopWatch() {
        if (mEventListener != null) {
            mEventListener.disable();
        }
    }

    public void destroy() {
        stopWatch();
        mEventListener = null;
        mOrientationListener = null;
    }

    /**
     * Readings near 90 or 270 degrees count as landscape and readings near 0 or 180 as portrait;
     * those in between keep the last orientation.
     */
    private void onDegrees(int degrees) {
        if (degrees == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        boolean landscape = (degrees > 60 && degrees < 120) || (degrees > 240 && degrees < 300);
        boolean portrait = degrees < 30 || degrees > 330 || (degrees > 150 && degrees < 210);
        if (landscape && mLastOrientation != Orientation.Landscape) {
            mLastOrientation = Orientation.Landscape;
            if (mOrientationListener != null) {
                mOrientationListener.changedToLandScape(true);
            }
        } else if (portrait && mLastOrientation != Orientation.Portrait) {
            mLastOrientation = Orientation.Portrait;
            if (mOrientationListener != null) {
                mOrientationListener.changedToPortrait(true);
            }
        }
    }
}
