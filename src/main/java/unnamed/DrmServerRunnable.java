/*
 * Wraps one call to h() on the held DRMServer so that call can be handed anywhere a Runnable is
 * accepted.
 */
package unnamed;

import com.bokecc.sdk.mobile.drm.DRMServer;

public class DrmServerRunnable
        implements Runnable {
    public final DRMServer host;

    public DrmServerRunnable(DRMServer host) {
        super();
        this.host = host;
    }

    public void run() {
        host.h();
    }
}
