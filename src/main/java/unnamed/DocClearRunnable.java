/*
 * When the DocWebView's kl flag is set, runs the page's window.clear() script: evaluateJavascript
 * is used on API 21 and above, and a javascript: URL load on older releases.
 */
package unnamed;

import android.os.Build;

import com.bokecc.sdk.mobile.live.widget.DocWebView;

public class DocClearRunnable implements Runnable {
    public final DocWebView webView;

    public DocClearRunnable(DocWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        if (webView.kl) {
            if (Build.VERSION.SDK_INT >= 21) {
                webView.evaluateJavascript("window.clear()", null);
            } else {
                webView.loadUrl("javascript:window.clear()");
            }
        }
    }
}
