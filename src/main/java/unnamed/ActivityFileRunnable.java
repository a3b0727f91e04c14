/*
 * Posts a SaveImageTask built from this runnable onto the UI thread of the helper's activity, so
 * the task can reach both the helper and the file held here.
 */
package unnamed;

import java.io.File;

public class ActivityFileRunnable implements Runnable {
    public final CertificateShareHelper activity;
    public final File file;

    public ActivityFileRunnable(CertificateShareHelper activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void run() {
        CertificateShareHelper.getActivity(this.activity).runOnUiThread(new SaveImageTask(this));
    }
}
