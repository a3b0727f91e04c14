/*
 * Navigates the owner activity's web view one page back in its history; WebView calls must run on
 * the UI thread.
 */
package unnamed;

import com.norrevex.android.ui.WebViewActivity;

public class WebBackTask implements Runnable {
    public final WebPayResultCallback owner;

    public WebBackTask(WebPayResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        WebViewActivity.getWebView(owner.activity).goBack();
    }
}
