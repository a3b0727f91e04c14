package unnamed;

import com.norrevex.android.MTApp;

/**
 * Stand-in for the request of a Huawei push token, which needs the Huawei push client that no
 * registry serves: nothing is asked for here, and a token reaches MainActivity's receiver only as
 * the broadcast "com.huawei.codelabpush.action" (extra "pushToken") that a host hands in.
 */
public class TokenRequestThread extends Thread {
    public final MTApp app;

    public TokenRequestThread(MTApp app) {
        this.app = app;
    }

    @Override
    public void run() {
        Logger2.debug("getToken:end, no Huawei push client");
    }
}
