/*
 * Broadcast receiver that, on the code-success action, reads the "code" extra and passes an
 * access-token request built from it to the activity's apiRequest.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrevex.android.user.ui.SecurityActivity;

public class WechatCodeReceiver extends BroadcastReceiver {
    public final SecurityActivity activity;

    public WechatCodeReceiver(SecurityActivity securityActivity) {
        this.activity = securityActivity;
    }

    @Override
    public void onReceive(Context context, Intent data) {
        if (data.getAction().equals("com.norrevex.android.social.get_wechat_code_success")) {
            String code = data.getStringExtra("code");
            // The grant type "authorization_code" is the OAuth flow for exchanging the one-time
            // code from the broadcast for a token.
            this.activity.apiRequest(ApiManager.getInstance().getWeixinAccessToken("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code, "authorization_code"));
        }
    }
}
