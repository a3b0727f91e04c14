package unnamed;

/**
 * Alipay finished inside the legacy web screen: the page it returns to is loaded.
 */
public class WebPayResultTask implements Runnable {
    public final WebPayResultCallback owner;
    public final String url;

    public WebPayResultTask(WebPayResultCallback owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void run() {
        owner.webView.loadUrl(url);
    }
}
