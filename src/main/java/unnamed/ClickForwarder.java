package unnamed;

import android.view.View;

/**
 * Forwards every click to CertificateSharer.shareToWeChat with scene 0 (a WeChat friend); the
 * clicked view is not used.
 */
public class ClickForwarder implements View.OnClickListener {
    public final CertificateSharer handler;

    public ClickForwarder(CertificateSharer handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        CertificateSharer.shareToWeChat(handler, 0);
    }
}
