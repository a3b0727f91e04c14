package unnamed;

import android.text.TextUtils;
import android.webkit.WebView;

import com.alipay.sdk.app.H5PayCallback;
import com.norrevex.android.course.ui.ClockCourseActivity;

// 定义手机网页版支付结果回调
public class ClockCoursePayCallback implements H5PayCallback {
    public final ClockCourseActivity activity;
    public final WebView webView;

    public ClockCoursePayCallback(ClockCourseActivity activity, WebView webView){
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void onPayResult(final PayResult result) {
        final String url = result.getResult();
        // Both outcomes go through runOnUiThread so the follow-up runs on the main thread; a null
        // or empty URL takes the empty-result task.
        if (!TextUtils.isEmpty(url)) {
            activity.runOnUiThread(new ClockCoursePayResultTask(this, url));
        } else {
            activity.runOnUiThread(new ClockCoursePayEmptyResultTask(this));
        }
    }
}
