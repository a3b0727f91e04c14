/*
 * Broadcast receiver that refreshes a home child fragment when it gets the app's
 * network-reconnected action.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrevex.android.home.ui.HomeChildFragment;

public class NetworkReconnectReceiver2 extends BroadcastReceiver {
    public final HomeChildFragment fragment;

    public NetworkReconnectReceiver2(HomeChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Putting the constant first means an intent with no action just fails the check instead
        // of throwing; every other action is ignored.
        if ("com.norrevex.android.network_reconnected".equals(intent.getAction())) {
            this.fragment.onRefresh();
        }
    }
}
