/*
 * When run, sets kl to true, logs whether DocWebView.e returns null, then applies values read
 * through the view's static accessors in order: history meta from g, a URL from e, an animation
 * change from f, a background color from b on the view from c, and last a setDocCss script
 * carrying the same color.
 */
package unnamed;

import android.graphics.Color;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.widget.DocWebView;

public class DocWebViewLoadTask implements Runnable {
    public final DocWebView docView;

    public DocWebViewLoadTask(DocWebView docWebView) {
        docView = docWebView;
    }

    @Override
    public void run() {
        this.docView.kl = true;
        ELog.i("DocWebView", "dp Load success. currentPageJsInstruct = null ?" + (DocWebView.e(this.docView) == null));
        if (DocWebView.g(this.docView) != null) {
            this.docView.setHistoryMeta(DocWebView.g(this.docView));
            DocWebView.f(this.docView, null);
        }
        if (DocWebView.e(this.docView) != null) {
            this.docView.loadUrl(DocWebView.e(this.docView));
        }
        if (DocWebView.f(this.docView) != null) {
            this.docView.animationChange(DocWebView.f(this.docView));
        }
        if (DocWebView.c(this.docView) != null) {
            // Color.parseColor throws IllegalArgumentException if the value from b is not a color
            // string such as "#RRGGBB".
            DocWebView.c(this.docView).setBackgroundColor(Color.parseColor(DocWebView.b(this.docView)));
        }
        this.docView.loadUrl("javascript:window.setDocCss(\"background-color:" + DocWebView.b(this.docView) + ";\\n\" +\n" + "\"display:inline-block;\")");
    }
}
