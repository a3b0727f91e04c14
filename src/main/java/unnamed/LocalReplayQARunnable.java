/*
 * Deferred call on a LocalReplayQAComponent: when run, it passes the value from the static
 * a(component) to the component's instance method a.
 */
package unnamed;

import com.bokecc.livemodule.localplay.qa.LocalReplayQAComponent;

public class LocalReplayQARunnable implements Runnable {

    public LocalReplayQARunnable(LocalReplayQAComponent qaComponent) {
        component = qaComponent;
    }

    @Override
    public void run() {
        component.a(LocalReplayQAComponent.a(component));
    }

    public final LocalReplayQAComponent component;

}
