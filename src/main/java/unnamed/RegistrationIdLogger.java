/*
 * Registration callback that only logs the received id, prefixed with the current thread's id.
 */
package unnamed;

import com.norrevex.android.MTApp;

public class RegistrationIdLogger implements RegistrationCallback<String> {
    public final MTApp app;

    public RegistrationIdLogger(MTApp app) {
        this.app = app;
    }

    @Override public void onRegistered(String regId) {
        Logger2.debug(Thread.currentThread().getId() + " MMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMM RegistrationId:" + regId);
    }
}
