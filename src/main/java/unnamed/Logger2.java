/*
 * Sends text to Android's logcat under the single TAG. log, debug and d write at debug level, info
 * at info level, and e and error at error level.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log: every level goes to logcat under one tag.
 */
public class Logger2 {
    public static final String TAG = "norrevex";

    public static void log(Object msg) {
        // String.valueOf turns a null message into the text "null", so Log is never handed null.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
