/*
 * Receiver that keeps a HomeFragment in step with app broadcasts. Login and logout both trigger a
 * full refresh, while a network reconnect reloads the tabs only when none are loaded.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrevex.android.home.ui.HomeFragment;

public class HomeBroadcastReceiver2 extends BroadcastReceiver {

    public final HomeFragment fragment;

    public HomeBroadcastReceiver2(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.norrevex.android.user_login_success".equals(action) || "com.norrevex.android.user_logout_success".equals(action)) {
            HomeFragment.refresh(fragment);
        } else if ("com.norrevex.android.network_reconnected".equals(action)) {
            // Tabs that already exist are kept after a reconnect, and only an empty tab collection
            // is reloaded. Any other action is ignored.
            if (CommonUtils.isCollectionEmpty(HomeFragment.getTabs(fragment))) {
                HomeFragment.reloadTabs(fragment);
            }
        }
    }
}
