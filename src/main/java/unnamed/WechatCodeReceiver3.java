package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrevex.android.ui.base.BaseFragment;

/**
 * Takes the code that the WeChat app hands back after the home screen's bind request and exchanges
 * it for an access token; the fragment goes on from the token's reply.
 */
public class WechatCodeReceiver3 extends BroadcastReceiver {
    public final BaseFragment fragment;

    public WechatCodeReceiver3(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.norrevex.android.social.get_wechat_code_success_for_home".equals(intent.getAction())) {
            String code = intent.getStringExtra("code");
            fragment.request(ApiManager.getInstance().getWeixinAccessToken("YOUR_WECHAT_APP_ID",
                    "YOUR_WECHAT_APP_SECRET", code, "authorization_code"));
        }
    }
}
