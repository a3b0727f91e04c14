/*
 * Runnable that sends a pageChange JavaScript call to the doc web view. When the view's kl flag is
 * set, it also loads the URL that DocWebView.e gives for that view.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.widget.DocWebView;

public class PageChangeTask implements Runnable {

    public final DocWebView view;
    public final String page;

    public PageChangeTask(DocWebView view, String page) {
        this.view = view;
        this.page = page;
    }

    @Override
    public void run() {

        // The page value is pasted into the script as is; for example, page 5 gives
        // "javascript:pageChange(5)".
        DocWebView.c(view, "javascript:" + ("pageChange(" + page + ")"));
        ELog.i("DocWebView",  " dp hasLoad ? " + view.kl);
        if (view.kl) {
            ELog.i("DocWebView" , "do change page--:" + DocWebView.e(view));
            view.loadUrl(DocWebView.e(view));
        }
    }
}
