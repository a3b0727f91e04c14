/*
 * Decides whether the page with the given class name is in front. It checks first the visible
 * fragments of a FragmentActivity, then the top activity of the most recent running task. A null
 * context or an empty name gives false.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import java.util.List;

/**
 * Whether a page is in the foreground: the top activity of the running task, or a fragment shown
 * in the given activity.
 */
public class DurationFormatter {

    public static boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }
        if (context instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) context).getSupportFragmentManager().getFragments()) {
                if (fragment != null && className.equals(fragment.getClass().getName()) && fragment.isVisible()) {
                    return true;
                }
            }
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks only for the most recent task. Since Android L the platform returns just the
        // caller's own tasks, so only this app's activities can match.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName top = tasks.get(0).topActivity;
            return top != null && className.equals(top.getClassName());
        }
        return false;
    }
}
