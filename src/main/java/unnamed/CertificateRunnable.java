/*
 * Runnable that defers drawing one certificate. When run, it passes the stored presenter and
 * certificate to the static CertificateSharer.drawCertificate, so the call can be posted and run
 * later.
 */
package unnamed;

import com.norrevex.android.model.Certificate;

public class CertificateRunnable implements Runnable {
    public final CertificateSharer presenter;
    public final Certificate certificate;

    public CertificateRunnable(CertificateSharer presenter, Certificate certificate) {
        this.presenter = presenter;
        this.certificate = certificate;
    }

    @Override public void run() {
        CertificateSharer.drawCertificate(presenter, certificate);
    }
}
