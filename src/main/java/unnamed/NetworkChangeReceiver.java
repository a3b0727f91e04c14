/*
 * Listens for connectivity broadcasts, reads the current network type through
 * ActivityThreadCompat, maps it to a small int code, and passes that code with its
 * ServiceInitializer to ServiceInitializer.onNetworkChanged.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkChangeReceiver extends BroadcastReceiver {

  public final ServiceInitializer listener;

  public NetworkChangeReceiver(ServiceInitializer listener) {
    this.listener = listener;
  }

  @Override
  public void onReceive(final Context context, Intent intent) {
    try {
      // A null action makes equals throw; the catch below logs the error and nothing is passed on.
      if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
        final String networkType = ActivityThreadCompat.getInstance(context).getNetworkType();
        Logger4.getInstance().logInfo("ServiceInit receiver network " + networkType);
        // 1 = wifi, 2..4 = mobile generation, 0 = none or unknown
        int i;
        // Because equalsIgnoreCase ignores case, "4g" also maps to 4, while a null type fails
        // every test and maps to 0.
        if ("wifi".equalsIgnoreCase(networkType)) {
          i = 1;
        } else if ("4G".equalsIgnoreCase(networkType)) {
          i = 4;
        } else if ("3G".equalsIgnoreCase(networkType)) {
          i = 3;
        } else if ("2G".equalsIgnoreCase(networkType)) {
          i = 2;
        } else {
          i = 0;
        }
        ServiceInitializer.onNetworkChanged(listener, i);
      }
    } catch (Throwable throwable) {
      Logger4.getInstance().logError(throwable);
    }
  }
}
