package com.aliyun.vodplayerview.utils;

import android.app.Activity;

/**
 * Screen sizes for the player view.
 */
public class ScreenUtils {

    /**
     * The width of the activity's screen in pixels, in its current orientation.
     */
    public static float getWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
