/*
 * Holds certificate data from the JS bridge and, when run, passes it unchanged to the bridge's
 * mJSMethod to show the certificate.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class ShowDiplomaRunnable implements Runnable {
    public final JSInterface jsInterface;
    public final JSData.ShowCertificateData data;

    public ShowDiplomaRunnable(JSInterface jsInterface, JSData.ShowCertificateData data) {
        this.jsInterface = jsInterface;
        this.data = data;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.showCertificate(data);
    }
}
