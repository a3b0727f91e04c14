/*
 * Forwards an activity-stopped event: each apply call passes the stored activity to the given
 * listener's onActivityStopped, so one instance can be applied to many listeners in turn.
 */
package unnamed;

import android.app.Activity;

public class ActivityAttacher implements ActivityLifecycleManager.ListenerAction{
    public final ActivityLifecycleManager attacher;
    public final Activity activity;

    public ActivityAttacher(ActivityLifecycleManager attacher, Activity activity) {
        this.attacher = attacher;
        this.activity = activity;
    }

    @Override public void apply(ActivityLifecycleManager.ActivityLifecycleListener listener) {
        listener.onActivityStopped(activity);
    }
}
