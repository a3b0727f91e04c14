/*
 * Scans up to 100 running tasks and moves the first one whose top activity's package equals
 * packageName to the front, with the home screen behind it. Nothing happens if the list is null or
 * nothing matches.
 */
package unnamed;

import android.app.ActivityManager;

import com.norrevex.android.wxapi.WXEntryActivity;

import java.util.List;

/**
 * Run a moment after WeChat's subscribe-message reply: brings this app's task back in front of
 * WeChat.
 */
public class KillAppRunnable implements Runnable {
    public final WXEntryActivity activity;
    public final ActivityManager activityManager;
    public final String packageName;

    public KillAppRunnable(WXEntryActivity activity, ActivityManager activityManager, String packageName) {
        this.activity = activity;
        this.activityManager = activityManager;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        // getRunningTasks returns at most 100 entries; on recent Android versions it lists only
        // the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(100);
        if (tasks == null) {
            return;
        }
        for (ActivityManager.RunningTaskInfo task : tasks) {
            // topActivity may be null, so it is checked before its package is read.
            if (task.topActivity != null && packageName.equals(task.topActivity.getPackageName())) {
                // Only the first match is moved; the loop ends there.
                activityManager.moveTaskToFront(task.id, ActivityManager.MOVE_TASK_WITH_HOME);
                return;
            }
        }
    }
}
