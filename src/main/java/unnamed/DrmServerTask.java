/*
 * Wraps a single call to h() on the given DRMServer in a Runnable, so that call can be handed to a
 * thread or executor.
 */
package unnamed;

import com.bokecc.sdk.mobile.drm.DRMServer;

public class DrmServerTask implements Runnable {
    public final DRMServer server;

    public DrmServerTask(DRMServer server) {
        this.server = server;
    }

    @Override
    public void run() {
        server.h();
    }
}
