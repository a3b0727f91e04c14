/*
 * Runnable that calls the component's a method, passing the value that the static
 * ReplayQAComponent.a returns for that same component.
 */
package unnamed;

import com.bokecc.livemodule.replay.qa.ReplayQAComponent;

public class ReplayQATask implements Runnable {

        public final ReplayQAComponent component;

        public ReplayQATask(ReplayQAComponent component) {
            this.component = component;
        }

        @Override
        public void run() {
            component.a(ReplayQAComponent.a(component));
        }
}
