/*
 * Runnable that acts only when ForegroundCallback.a and ForegroundCallback.b both return true for
 * the callback. It then passes false to ForegroundCallback.a, logs the move to background and
 * calls onBecameBackground on each listener from ForegroundCallback.c; otherwise it only logs that
 * the app is still foreground.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.replay.utils.ForegroundCallback;

import java.util.List;

public class BackgroundCheckTask implements Runnable {
    public final ForegroundCallback callback;

    public BackgroundCheckTask(ForegroundCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (ForegroundCallback.a(callback) && ForegroundCallback.b(callback)) {
            ForegroundCallback.a(callback, false);

            ELog.i(ForegroundCallback.class, "went background");
            // A listener that throws is logged and skipped, so the listeners after it are still
            // notified.
            for (ForegroundCallback.Listener l : (List<ForegroundCallback.Listener>) ForegroundCallback.c(callback)) {
                try {
                    l.onBecameBackground();
                } catch (Exception exc) {
                    ELog.e(ForegroundCallback.class, "Listener threw exception!: " + exc);
                }
            }
        } else {
            ELog.i(ForegroundCallback.class, "still foreground");
        }
    }
}
