/*
 * Broadcast receiver for the course activity that handles two actions. On payment success it loads
 * the activity's redirectUrl into its web view. On share success it logs an event, shows the
 * invite card dialog and clears shareInProgress; any other action is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrevex.android.course.ui.SystemCourseActivity;

public class SystemCourseShareReceiver extends BroadcastReceiver {
    public final SystemCourseActivity activity;

    public SystemCourseShareReceiver(SystemCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // After a successful payment, the web view loads the page the payment returns to.
        if ("com.norrevex.android.social.wechat_pay_success".equals(action)) {
            activity.mWebView.loadUrl(activity.redirectUrl);
        } else if ("com.norrevex.android.social.wechat_share_success".equals(action)
            && activity.shareInProgress) {
            activity.onMTEvent("yqk_share_success", null);
            activity.showInviteCardDialog();
            activity.shareInProgress = false;
        }
    }
}
