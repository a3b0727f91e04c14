/*
 * Binds one activity to a lifecycle listener action, so that applying it to each listener reports
 * that activity as resumed.
 */
package unnamed;

import android.app.Activity;

public class ActivityActionCallback implements ActivityLifecycleManager.ListenerAction {
	public final ActivityLifecycleManager dispatcher;
	public final Activity activity;

	public ActivityActionCallback(ActivityLifecycleManager dispatcher,
								  Activity activity) {
		this.dispatcher = dispatcher;
		this.activity = activity;
	}

	@Override
	public void apply(ActivityLifecycleManager.ActivityLifecycleListener listener) {
		listener.onActivityResumed(activity);
	}
}
