package unnamed;

/**
 * Alipay finished inside the page: the page it returns to is loaded.
 */
public class PayResultOpenTask implements Runnable {
    public final PayCallback owner;
    public final String url;

    public PayResultOpenTask(PayCallback owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void run() {
        owner.webView.loadUrl(url);
    }
}
