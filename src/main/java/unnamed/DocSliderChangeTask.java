/*
 * Runnable that logs slideIndex, then passes webView and slideIndex to DocWebView.a. When
 * DocWebView.f returns non-null for the view and DocWebView.e accepts that value, it calls
 * DocWebView.d with null.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.widget.DocWebView;

public class DocSliderChangeTask implements Runnable {
    public final DocWebView webView;
    public final int slideIndex;

    public DocSliderChangeTask(DocWebView webView, int slideIndex) {
        this.webView = webView;
        this.slideIndex = slideIndex;
    }

    @Override
    public void run() {
        ELog.i("DocWebView", "dp animationSliderChange:" + slideIndex);
        DocWebView.a(webView, slideIndex);
        if (DocWebView.f(webView) != null) {
            boolean isNextUrlPdf = DocWebView.e(webView, DocWebView.f(webView));
            if (isNextUrlPdf) {
                DocWebView.d(webView, null);
            }
        }
    }
}
