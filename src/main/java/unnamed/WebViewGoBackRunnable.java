/*
 * Runnable that moves the holder's WebView one step back in its history. WebView calls belong on
 * the thread that created the WebView.
 */
package unnamed;

public class WebViewGoBackRunnable implements Runnable {

    public final PayCallback holder;

    public WebViewGoBackRunnable(PayCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.webView.goBack();
    }
}
