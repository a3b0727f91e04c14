/*
 * Routes log records to logcat and to a log file. init builds the shared static state once (date
 * format, LogEntity, file writer, instance) and reapplies the console and monitor levels on every
 * call. log filters each record against thresholds read from LogEntity.D(). release clears the
 * statics so a later init builds them again.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLiveEngine;
import com.bokecc.sdk.mobile.live.logging.LogEntity;
import com.bokecc.sdk.mobile.live.util.PermissionUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class LiveLogger {
    public static SimpleDateFormat dateFormat = null;
    public static LogWriter fileLogger = null;
    /**
     * Indexed by level when writing file lines, so index 0 is N and index 6 is V. A level outside
     * 0 to 6 makes log throw in the file branch.
     */
    public static ArrayList<String> levelNames = new ArrayList<String>();
    public static LiveLogger instance;

    static {
        levelNames.add("N");
        levelNames.add("F");
        levelNames.add("E");
        levelNames.add("W");
        levelNames.add("I");
        levelNames.add("D");
        levelNames.add("V");
    }

    public static void init(Context context, String value) {
        if (LiveLogger.instance == null) {
            LiveLogger.dateFormat = new SimpleDateFormat("yy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
            LogEntity.init(context);
            ensureFileLogger();
            LiveLogger.instance = new LiveLogger();
        }
        LogEntity.D().e(value);
        LogEntity.D().setConsoleLogLevel(5);
        LogEntity.D().setMonitorLevel(4);
    }

    public static LiveLogger getInstance() {
        return LiveLogger.instance;
    }

    // Creates the file writer on first use, only when the storage permissions are granted.
    public static boolean ensureFileLogger() {
        if (LiveLogger.fileLogger == null) {
            // The second null test inside the lock keeps two threads from both creating the
            // writer. Without permission, fileLogger stays null and false is returned, so the next
            // call tries again.
            synchronized (LiveLogger.class) {
                if (LiveLogger.fileLogger == null) {
                    if (PermissionUtils.permitPermissions(DWLiveEngine.getInstance().getContext())) {
                        LiveLogger.fileLogger = LogWriter.getInstance();
                        LiveLogger.fileLogger.writeLog("SDK version:" + LogEntity.D().getVersion());
                        return true;
                    }
                    return false;
                }
            }
        }
        // An existing writer that is not ready is reopened, and the version line is written again
        // at the start of the new output.
        if (!LiveLogger.fileLogger.isWriterReady()) {
            LiveLogger.fileLogger.openWriter();
            LiveLogger.fileLogger.writeLog("SDK version:" + LogEntity.D().getVersion());
        }
        return true;
    }

    public static void logToLogcat(int level, String tag, String msg) {
        String str = "[" + tag + "]";
        // Levels 1 to 5 map to error, warn, debug, info and verbose; 0 and any other value print
        // nothing.
        switch (level) {
            case 5: {
                Log.v(str, msg);
                break;
            }
            case 4: {
                Log.i(str, msg);
                break;
            }
            case 3: {
                Log.d(str, msg);
                break;
            }
            case 2: {
                Log.w(str, msg);
                break;
            }
            case 1: {
                Log.e(str, msg);
                break;
            }
        }
    }

    public void setConsoleLevel(int level) {
        LogEntity.D().setConsoleLogLevel(level);
    }

    public void setMonitorLevel2(int level) {
        LogEntity.D().setMonitorLevel(level);
    }

    public void release() {
        if (LiveLogger.fileLogger != null) {
            LiveLogger.fileLogger.stopWriter();
        }
        LiveLogger.fileLogger = null;
        LiveLogger.dateFormat = null;
        LiveLogger.instance = null;
    }

    public void log(long id, long time, int level, String tag, String msg) {
        // Logcat output needs F() to be nonzero and the level to be at or below G(). The file
        // needs the level at or below H() and a ready writer. The level is tested first, so
        // ensureFileLogger runs only for records that pass.
        if (LogEntity.D().F() != 0 && level <= LogEntity.D().G()) {
            logToLogcat(level, tag, msg);
        }
        if (level <= LogEntity.D().H() && ensureFileLogger()) {
            String stamp;
            // SimpleDateFormat is not thread-safe, so formatting is done under the class lock.
            synchronized (LiveLogger.class) {
                stamp = LiveLogger.dateFormat.format(new Date(time));
            }
            // For id 7, level 3 and tag net, the line reads the stamp, then "7 W [net]", then the
            // message.
            LiveLogger.fileLogger.writeLog(stamp + " " + id + " " + levelNames.get(level) + " [" + tag + "] " + msg);
        }
    }
}
