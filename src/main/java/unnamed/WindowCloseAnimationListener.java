/*
 * Animation listener that, when the animation ends, removes the window view from its container,
 * then makes two static calls on j with the stored url and with false.
 */
package unnamed;

import android.view.animation.Animation;

import com.alipay.sdk.widget.WebViewWindow;
import com.alipay.sdk.widget.j;

public class WindowCloseAnimationListener extends j.a {
    public final j container;
    public final WebViewWindow window;
    public final String url;

    public WindowCloseAnimationListener(j container, WebViewWindow window, String url) {
        // The qualified form container.super(...) is what the language requires when the
        // superclass is an inner class, and it binds this object to that container.
        container.super(null);
        this.container = container;
        this.window = window;
        this.url = url;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.container.removeView(this.window);
        j.a(this.container).a(this.url);
        j.a(this.container, false);
    }
}
