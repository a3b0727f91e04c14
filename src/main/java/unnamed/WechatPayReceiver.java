/*
 * Listens for broadcasts on behalf of a web view activity. A pay-success action reloads that
 * activity's web view at its stored payRedirectUrl, and a share-success action has no effect.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrevex.android.ui.WebViewActivityV2;

public class WechatPayReceiver extends BroadcastReceiver {
        public final WebViewActivityV2 activity;

        public WechatPayReceiver(WebViewActivityV2 activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String msgType = intent.getAction();
            // The constant is compared first, so a null action or any other action simply matches
            // nothing.
            if ("com.norrevex.android.social.wechat_pay_success".equals(msgType)) {
                activity.mWebView.loadUrl(activity.payRedirectUrl);
            } else if ("com.norrevex.android.social.wechat_share_success".equals(msgType)) {
                // nothing to do after a successful share
            }
        }
    }
