/*
 * Receiver for two app-defined broadcast actions, tied to a ClockCourseActivity. A payment success
 * reloads the activity's web view at its redirect URL. A share success, only while the
 * QR-generating flag is set, logs a share event, shows the info dialog and clears the flag; any
 * other action is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrevex.android.course.ui.ClockCourseActivity;

public class WechatShareReceiver extends BroadcastReceiver {
    public final ClockCourseActivity activity;

    public WechatShareReceiver(ClockCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.norrevex.android.social.wechat_pay_success".equals(action))
        {
            this.activity.mWebView.loadUrl(ClockCourseActivity.getRedirectUrl(activity));
        }
        else if ("com.norrevex.android.social.wechat_share_success".equals(action))
        {
            if (ClockCourseActivity.isQrGenerating(activity))
            {
                this.activity.onMTEvent("yqk_share_success", null);
                ClockCourseActivity.accessShowInfoDialog(activity);
                // The flag is cleared last, so a second share broadcast before the flag is set
                // again does nothing.
                ClockCourseActivity.setQrGenerating(activity, false);
            }
        }
    }
}
