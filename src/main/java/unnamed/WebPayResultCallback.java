/*
 * Receives the Alipay web payment result for a WebViewActivity and continues on the UI thread. A
 * non-empty return URL goes to a WebPayResultTask; a null or empty one runs a WebBackTask.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.WebView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.util.H5PayResultModel;
import com.norrevex.android.ui.WebViewActivity;

/**
 * 手机网页版支付结果回调
 */
public class WebPayResultCallback implements H5PayCallback {
    public final WebViewActivity activity;
    public final WebView webView;

    public WebPayResultCallback(WebViewActivity activity, WebView webView){
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void onPayResult(final H5PayResultModel result) {
        final String url = result.getReturnUrl();
        if (!TextUtils.isEmpty(url)) {
            activity.runOnUiThread(new WebPayResultTask(this, url));
        } else {
            activity.runOnUiThread(new WebBackTask(this));
        }
    }
}
