/*
 * Implements the Xiaomi push SDK's LoggerInterface by forwarding each message, prefixed with
 * "MiPush ", to Logger2.debug.
 */
package unnamed;

import com.norrevex.android.MTApp;
import com.xiaomi.mipush.sdk.Logger;

/**
 * Writes the Xiaomi push client's log to the app's log.
 */
public class MiPushLogAdapter implements Logger.LoggerInterface {
    public final MTApp app;

    public MiPushLogAdapter(MTApp app) {
        this.app = app;
    }

    @Override
    public void log(String message) {
        Logger2.debug("MiPush " + message);
    }

    @Override
    public void log(String message, Throwable throwable) {
        // The throwable is joined through its toString, so only its class and message reach the
        // log, not its stack trace.
        Logger2.debug("MiPush " + message + " " + throwable);
    }
}
