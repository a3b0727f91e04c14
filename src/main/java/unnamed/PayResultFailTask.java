package unnamed;

/**
 * Alipay gave no page to return to: the web view goes back to the page before the payment.
 */
public class PayResultFailTask implements Runnable {
    public final PayCallback owner;

    public PayResultFailTask(PayCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.webView.goBack();
    }
}
