package unnamed;

import android.view.View;

/**
 * Forwards every click to CertificateSharer.handleClick; the clicked view is not used.
 */
public class ClickForwarder implements View.OnClickListener {
    public final CertificateSharer handler;

    public ClickForwarder(CertificateSharer handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        CertificateSharer.handleClick(handler);
    }
}
