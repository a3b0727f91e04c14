/*
 * Routes app broadcasts to the home fragment. Login, logout and reconnect actions store the action
 * in pendingAction and then call onRefresh. A subscribe-success action stores the reserved extra
 * through setPendingParam and sends a subscribeMessage request built from the intent extras. A
 * live-start action requests getBroadcastMore. Any other action is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrevex.android.home.ui.HomeNewFragmentV2;

public class HomeEventReceiver extends BroadcastReceiver {
    public final HomeNewFragmentV2 fragment;

    public HomeEventReceiver(HomeNewFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.norrevex.android.user_login_success".equals(action) || "com.norrevex.android.user_logout_success".equals(action) || "com.norrevex.android.network_reconnected".equals(action)) {
            fragment.pendingAction = action;
            fragment.onRefresh();
        } else if ("com.norrevex.android.social.wechat_subscribe_success".equals(action)) {
            String appid = intent.getStringExtra("appid");
            String openid = intent.getStringExtra("openid");
            String reserved = intent.getStringExtra("reserved");
            HomeNewFragmentV2.setPendingParam(fragment, reserved);
            // scene arrives as an int extra and is sent as its decimal string; a missing extra
            // gives "0".
            String scene = String.valueOf(intent.getIntExtra("scene", 0));
            String templateId = intent.getStringExtra("templateId");
            fragment.doRequest(ApiManager.getInstance().subscribeMessage(fragment.getAuthHeader(), appid, openid, reserved, scene, templateId), false);
        } else if ("com.norrevex.android.course.live.start".equals(action)) {
            fragment.request(ApiManager.getInstance().getBroadcastMore(fragment.getAuthHeader()));
        }
    }
}
