/*
 * Runnable that calls DocWebView.c with its view and null when run; it holds nothing but the view.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.widget.DocWebView;

public class DocClearRunnable2 implements Runnable {
    public final DocWebView view;

    public DocClearRunnable2(DocWebView view) {
        this.view = view;
    }

    @Override
    public void run() {
        DocWebView.c(view, null);
    }
}
