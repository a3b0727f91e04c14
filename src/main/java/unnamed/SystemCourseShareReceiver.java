package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrevex.android.course.ui.SystemCourseActivity;

/**
 * Reacts to the payment-success and share-success broadcasts for the course page.
 */
public class SystemCourseShareReceiver extends BroadcastReceiver {
    public final SystemCourseActivity activity;

    public SystemCourseShareReceiver(SystemCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // After a successful payment, the web view reloads the page URL.
        if ("com.norrevex.android.social.wechat_pay_success".equals(action)) {
            activity.mWebView.loadUrl(SystemCourseActivity.pageUrlOf(activity));
        } else if ("com.norrevex.android.social.wechat_share_success".equals(action)
            && SystemCourseActivity.isShareEventPending(activity)) {
            // A share success is only handled while a share is pending. The flag is cleared
            // afterwards, so one share is counted once.
            activity.onMTEvent("yqk_share_success", null);
            SystemCourseActivity.handleShareSuccess(activity);
            SystemCourseActivity.setShareEventPending(activity, false);
        }
    }
}
