/*
 * Runnable that logs and then reloads the dp framework into a DocWebView. It does so only when the
 * kl and km flags are both false and DocWebView.d returns non-null; d is called twice.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.widget.DocWebView;

public class DocRecoverRunnable implements Runnable {
    public final DocWebView view;

    public DocRecoverRunnable(DocWebView docWebView) {
        this.view = docWebView;
    }

    @Override
    public void run() {
        if (!view.kl && !view.km && DocWebView.d(view) != null) {
            ELog.d("DocWebView", "start recover dp frame");
            view.loadDpFramework(DocWebView.d(view));
        }
    }
}
