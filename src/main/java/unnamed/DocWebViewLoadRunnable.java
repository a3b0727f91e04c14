/*
 * Starts one load of a document web view: when both flags kl and km are false it sets km, passes
 * the url to DocWebView.b, logs, and loads the address that DocWebView.d returns.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.widget.DocWebView;

public class DocWebViewLoadRunnable implements Runnable {
    public final DocWebView webView;
    public final String url;

    public DocWebViewLoadRunnable(DocWebView docWebView, String url) {
        this.webView = docWebView;
        this.url = url;
    }

    @Override
    public void run() {
        if (!this.webView.kl && !this.webView.km) {
            // km is set before loading, so a later run against the same web view skips the load.
            this.webView.km = true;
            DocWebView.b(this.webView, this.url);
            ELog.i("DocWebView", "webView start load dp...");
            this.webView.loadUrl(DocWebView.d(this.webView));
        }
    }
}
