/*
 * Runnable that passes its state string to DocWebView.d, then calls DocWebView.e with the value
 * from DocWebView.f and logs the result. It calls d with null only when e returned true; on false
 * the earlier value stays in place.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.widget.DocWebView;

public class DocAnimationChangeTask implements Runnable {
    public final DocWebView view;
    public final String state;

    public DocAnimationChangeTask(DocWebView view, String state) {
        this.view = view;
        this.state = state;
    }

    @Override
    public void run()
    {
        DocWebView.d(view, state);

        final boolean ret = DocWebView.e(view, DocWebView.f(view));
        ELog.i("DocWebView", "doAnimationChange: ret:" + ret + "-->" + DocWebView.f(view));

        if (ret) {
            DocWebView.d(view, null);
        }
    }
}
