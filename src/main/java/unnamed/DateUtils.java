/*
 * Reads server numbers leniently and gathers small Android helpers: formatting millisecond times,
 * finding the current process name, measuring an unconstrained view, scaling a bitmap and deleting
 * a file. The number readers fall back in steps. parseInt narrows parseLong. parseLong tries an
 * integer parse, then a float parse. parseFloat gives 0 on any failure. None of the helpers keeps
 * state.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Numbers and times as the servers send them (decimal strings, time stamps in milliseconds),
 * read without throwing: text that is not a number gives 0.
 */
public class DateUtils {

    public static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            // A decimal such as " 12.7 " fails Long.parseLong and reads through parseFloat as
            // 12.7f, which the cast truncates to 12. Null text throws in both tries and ends as 0.
            return (long) parseFloat(text);
        }
    }

    public static int parseInt(String text) {
        // The cast keeps only the low 32 bits, so values beyond the int range wrap rather than
        // clamp.
        return (int) parseLong(text);
    }

    public static float parseFloat(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == android.os.Process.myPid()) {
                    return process.processName;
                }
            }
        }
        // Reached when the service or list is unavailable or no entry has this pid.
        return context.getPackageName();
    }

    /** The size the view wants when nothing limits it: {width, height}. */
    public static int[] measureView(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }
}
