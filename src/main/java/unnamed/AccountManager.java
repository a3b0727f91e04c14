package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the account screens that are open (settings, security, log-off) so that they all close
 * once the account is logged off.
 */
public class AccountManager {
    public static final AccountManager INSTANCE = new AccountManager();

    public final List<Activity> activities = new ArrayList<>();

    private boolean tracking;

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
        if (!tracking) {
            tracking = true;
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity a, Bundle b) {}
                @Override public void onActivityStarted(Activity a) {}
                @Override public void onActivityResumed(Activity a) {}
                @Override public void onActivityPaused(Activity a) {}
                @Override public void onActivityStopped(Activity a) {}
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
                @Override public void onActivityDestroyed(Activity a) {
                    activities.remove(a);
                }
            });
        }
        activities.add(activity);
    }

    public void addListener(Activity activity) {
        register(activity);
    }

    /** Finishes every registered screen that is still open and forgets them all. */
    public void logout() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
