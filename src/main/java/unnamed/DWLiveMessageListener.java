/*
 * Takes the first callback argument as a string and handles it on a new thread through
 * EndStreamRunnable, so the calling thread does not wait.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWLive;

public class DWLiveMessageListener implements Py.a {

    public final DWLive live;

    public DWLiveMessageListener(DWLive live) {
        this.live = live;
    }

    @Override
    public void call(Object... args) {

        // args must hold at least one element, and that element must be a String or the cast
        // throws.
        String data = (String) args[0];
        new Thread(new EndStreamRunnable(this, data)).start();

    }
}
