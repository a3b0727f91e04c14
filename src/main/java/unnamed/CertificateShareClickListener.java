/*
 * Click handler that shares the certificate photo through the host's helper, then uploads the
 * event "certificate-share-click-photo" with category "certificate" and no attribute list.
 */
package unnamed;

import android.view.View;

public class CertificateShareClickListener implements View.OnClickListener {

    public final ShowCertificateRunnable host;

    public CertificateShareClickListener(ShowCertificateRunnable host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        CertificateShareHelper.sharePhoto(host.helper);
        CertificateShareHelper.getActivity(host.helper).uploadEventWithAttributes("certificate-share-click-photo","certificate",null);
    }
}
