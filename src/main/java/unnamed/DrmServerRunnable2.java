/*
 * When run, calls a() on the F field of the DRMServer fixed at construction.
 */
package unnamed;

import com.bokecc.sdk.mobile.drm.DRMServer;

public class DrmServerRunnable2 implements Runnable {
    public final DRMServer server;

    public DrmServerRunnable2(DRMServer server) {
        this.server = server;
    }

    @Override
    public void run() {
        server.F.a();
    }
}
