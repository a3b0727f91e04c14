/*
 * Runnable carrying one message captured at construction; each run passes that same message to the
 * LiveQAComponent's c method.
 */
package unnamed;

import com.bokecc.livemodule.live.qa.LiveQAComponent;

public class QAMessageRunnable implements Runnable {
    public final LiveQAComponent component;
    public final String message;

    public QAMessageRunnable(LiveQAComponent component, String message) {
        this.component = component;
        this.message = message;
    }

    @Override
    public void run() {
        component.c(message);
    }
}
