package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the account screens that are open (settings, security, log-off) so that they all close
 * once the account is logged off.
 */
public class AccountManager {
    public static final AccountManager INSTANCE = new AccountManager();

    public final List<Activity> activities = new ArrayList<>();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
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
