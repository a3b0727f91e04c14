/*
 * Broadcast receiver that passes each broadcast, together with its context and intent, to the
 * cached-video screen's connectivity handler for the activity it was created with.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrevex.android.course.ui.CachedVideoListActivity;

public class CachedVideoNetworkReceiver extends BroadcastReceiver {
    public final CachedVideoListActivity activity;

    public CachedVideoNetworkReceiver(CachedVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        CachedVideoListActivity.dispatchConnectivityChanged(activity, context, intent);
    }
}
