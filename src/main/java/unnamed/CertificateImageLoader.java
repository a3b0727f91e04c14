package unnamed;

import com.norrevex.android.course.ui.CertificateActivity;
import com.norrevex.android.model.CertificateV2;

/**
 * Draws the certificate off the main thread, at the measured size, into the page's certificate
 * view.
 */
public class CertificateImageLoader implements Runnable {
    public final CertificateActivity activity;
    public final CertificateV2 certificate;
    public final int width;
    public final int height;

    public CertificateImageLoader(CertificateActivity activity, CertificateV2 certificate, int width, int height) {
        this.activity = activity;
        this.certificate = certificate;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        CertificateActivity.getPageHelper(activity).drawCertificate(certificate, activity.mCertView, width, height);
    }
}
