/*
 * Receives an H5 pay result and, on the activity's UI thread, runs PayResultFailTask when the
 * result has no return URL, or PayResultOpenTask with that URL otherwise.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.util.H5PayResultModel;

public class PayCallback implements H5PayCallback {
    public final Activity activity;
    public final WebView webView;

    public PayCallback(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void onPayResult(H5PayResultModel payResult) {
        String returnUrl = payResult.getReturnUrl();
        // A null return URL counts as empty here and takes the failure path.
        if (TextUtils.isEmpty(returnUrl)) {
            this.activity.runOnUiThread(new PayResultFailTask(this));
        } else {
            this.activity.runOnUiThread(new PayResultOpenTask(this, returnUrl));
        }
    }
}
