// Stand-in for the Logger of the Xiaomi push SDK, which no registry serves: where the push client writes
// its log, an app-given LoggerInterface or else the Android log.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

public class Logger {
    public interface LoggerInterface {
        void log(String message);

        void log(String message, Throwable throwable);
    }

    private static LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface newLogger) {
        logger = newLogger;
    }

    static void log(String message) {
        if (logger != null) {
            logger.log(message);
        } else {
            Log.d("MiPush", message);
        }
    }
}
