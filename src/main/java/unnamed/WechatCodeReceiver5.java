package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrevex.android.user.ui.in.BaseInActivity;

/**
 * Listens for the broadcast that reports a WeChat authorization code, then asks the API for a
 * WeChat access token through the activity's apiRequest, using the authorization_code grant type.
 */
public class WechatCodeReceiver5 extends BroadcastReceiver {
    public final BaseInActivity activity;

    public WechatCodeReceiver5(BaseInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Calling equals on the action throws if the intent has no action. Intents with any other
        // action are ignored.
        if (action.equals("com.norrevex.android.social.get_wechat_code_success")) {
            // If the intent has no code extra, this is null, and the null is passed into the token
            // request as is.
            String code = intent.getStringExtra("code");
            activity.apiRequest(
                    ApiManager.getInstance().getWeixinAccessToken(
                            "YOUR_WECHAT_APP_ID",
                            "YOUR_WECHAT_APP_SECRET",
                            code, "authorization_code"));
        }
    }
}
