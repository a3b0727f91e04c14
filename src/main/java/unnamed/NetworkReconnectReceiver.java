/*
 * Refreshes the home recommend fragment when the network_reconnected broadcast arrives. Intents
 * with any other action are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrevex.android.home.ui.HomeRecommendFragment;

public class NetworkReconnectReceiver extends BroadcastReceiver {

    public final HomeRecommendFragment fragment;

    public NetworkReconnectReceiver(HomeRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // equals is called on the literal, so a null action simply does not match.
        if ("com.norrevex.android.network_reconnected".equals(intent.getAction())) {
            this.fragment.onRefresh();
        }
    }
}
