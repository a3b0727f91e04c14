// Stand-in for the MinSdkChecker of the Meizu push SDK, which no registry serves: whether the platform
// has Notification.Builder with its styles (Android 4.1 on).
package com.meizu.cloud.pushsdk.util;

import android.os.Build;

public class MinSdkChecker {
    public static boolean isSupportNotificationBuild() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
