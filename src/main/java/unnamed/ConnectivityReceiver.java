/*
 * Broadcast receiver bound to one MainActivity that handles two actions. A tab-hidden broadcast
 * hides the activity's tab content view. A connectivity change is handed to the activity's network
 * handler along with the original context and intent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norrevex.android.ui.MainActivity;

public class ConnectivityReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    public ConnectivityReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action falls through both checks and does nothing.
        try {
            String action = intent.getAction();
            if("com.norrevex.android.home.tab.hidden".equals(action)) {
                this.activity.mTabContent.setVisibility(View.GONE);
            } else if("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                this.activity.onNetworkChanged(context, intent);
            }
        } catch(Exception e) {
            // Failures while handling the broadcast are ignored.
        }

    }
}
