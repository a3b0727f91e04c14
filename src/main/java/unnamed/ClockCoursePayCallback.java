/*
 * Handles an Alipay web payment result for a ClockCourseActivity and picks one of two UI-thread
 * tasks, depending on whether the result carries a return URL.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.WebView;

import com.alipay.sdk.util.H5PayResultModel;
import com.norrevex.android.course.ui.ClockCourseActivity;

// 定义手机网页版支付结果回调
public class ClockCoursePayCallback extends PayCallback {

    public ClockCoursePayCallback(ClockCourseActivity activity, WebView webView){
        super(activity, webView);
    }

    @Override
    public void onPayResult(final H5PayResultModel result) {
        final String url = result.getReturnUrl();
        // TextUtils.isEmpty treats null and an empty string alike, so both take the failure path.
        if (!TextUtils.isEmpty(url)) {
            activity.runOnUiThread(new PayResultOpenTask(this, url));
        } else {
            activity.runOnUiThread(new PayResultFailTask(this));
        }
    }
}
