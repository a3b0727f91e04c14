/*
 * When run, makes the document web view call the page's window.resize() function through a
 * javascript: URL.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.widget.DocWebView;

public class DocResizeRunnable implements Runnable {

    public final DocWebView webView;

    public DocResizeRunnable(DocWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        webView.loadUrl("javascript:window.resize()");
    }

}
