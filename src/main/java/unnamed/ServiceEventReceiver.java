/*
 * Listens for a service-destroy broadcast and for connectivity changes, passing the first to the
 * shared ServiceTaskManager as a task for the named package and class, and the second as a numeric
 * network code.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

public class ServiceEventReceiver extends BroadcastReceiver {

	public final ServiceTaskManager service;

	public ServiceEventReceiver(ServiceTaskManager service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A null action or any other failure is caught below and logged, so a bad intent never
		// escapes onReceive.
		try {
			String action = intent.getAction();
			if (action.equals("com.mob.action.S_DESTROY")) {
				String packageName = intent.getStringExtra("packageName");
				String className = intent.getStringExtra("className");
				SdkLogger.getInstance().debug("service receiver className " + className, new Object[0]);
				ServiceTaskManager.postTaskOf(service, packageName, className);
			} else if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				// 网络变化时，通知service
				String net = DeviceInfo.getInstance(context).getNetworkType();
				SdkLogger.getInstance().debug("service receiver network " + net, new Object[0]);
				// Unrecognised network names stay 0; for example "4G" becomes 4 and "WIFI" becomes
				// 1, since matching ignores case.
				int netOrdinal = 0;
				if ("wifi".equalsIgnoreCase(net)) {
					netOrdinal = 1;
				} else if ("4G".equalsIgnoreCase(net)) {
					netOrdinal = 4;
				} else if ("3G".equalsIgnoreCase(net)) {
					netOrdinal = 3;
				} else if ("2G".equalsIgnoreCase(net)) {
					netOrdinal = 2;
				}
				ServiceTaskManager.notifyTasksFor(service, 6,
						new int[] { netOrdinal });
			}
		} catch (Throwable t) {
			SdkLogger.getInstance().error(t);
		}
	}

}
