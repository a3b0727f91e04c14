/*
 * Picks a Glide connectivity monitor: a DefaultConnectivityMonitor wired to the listener when
 * ACCESS_NETWORK_STATE is held, otherwise a NullConnectivityMonitor, which is never given the
 * listener.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.DefaultConnectivityMonitor;
import com.bumptech.glide.manager.NullConnectivityMonitor;

public class ConnectivityMonitorFactory {
    public ConnectivityMonitorFactory() {
    }

    public ConnectivityMonitor createMonitor(Context context, ConnectivityMonitor.ConnectivityListener listener) {
        int res = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE");
        // checkCallingOrSelfPermission returns 0 (PackageManager.PERMISSION_GRANTED) when the
        // permission is granted, so any other result picks the null monitor.
        boolean hasPermission = res == 0;
        return (ConnectivityMonitor) (hasPermission ? new DefaultConnectivityMonitor(context, listener) : new NullConnectivityMonitor());
    }
}
