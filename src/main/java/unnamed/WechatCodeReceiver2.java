package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrevex.android.ui.base.BaseLoginActivity;

/**
 * Takes the code that the WeChat app hands back after a login from the in-page login dialog and
 * exchanges it for an access token.
 */
public class WechatCodeReceiver2 extends BroadcastReceiver {
    public final BaseLoginActivity activity;

    public WechatCodeReceiver2(BaseLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.norrevex.android.social.get_wechat_code_success".equals(intent.getAction())) {
            String code = intent.getStringExtra("code");
            activity.apiRequest(ApiManager.getInstance().getWeixinAccessToken("YOUR_WECHAT_APP_ID",
                    "YOUR_WECHAT_APP_SECRET", code, "authorization_code"));
        }
    }
}
