/*
 * Routes clicks on a WebViewWindow's two controls to the callback from WebViewWindow.a: b(window)
 * goes to callback.b and c(window) goes to callback.a.
 */
package unnamed;

import android.view.View;

import com.alipay.sdk.widget.WebViewWindow;

public class WebViewWindowClickListener implements View.OnClickListener {
    public final WebViewWindow window;

    public WebViewWindowClickListener(WebViewWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        WebViewWindow.c callback = WebViewWindow.a(this.window);
        if (callback != null) {
            // Before dispatch, the clicked view is disabled and a ReenableViewRunnable for it is
            // posted with a 256 ms delay. With no callback, none of this happens.
            v.setEnabled(false);
            WebViewWindow.b().postDelayed(new ReenableViewRunnable(this, v), 256);
            if (v == WebViewWindow.b(this.window)) {
                callback.b(this.window);
            } else if (v == WebViewWindow.c(this.window)) {
                callback.a(this.window);
            }
        }
    }
}
