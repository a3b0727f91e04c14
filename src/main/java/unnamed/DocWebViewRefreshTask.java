/*
 * Runnable that, once run, calls the static DocWebView.h on the DocWebView it captured at
 * construction.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.widget.DocWebView;

public class DocWebViewRefreshTask implements Runnable {
    public final DocWebView docWebView;

    public DocWebViewRefreshTask(DocWebView docWebView) {
        this.docWebView = docWebView;
    }

    @Override
    public void run() {
        DocWebView.h(this.docWebView);
    }
}
