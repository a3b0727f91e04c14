/*
 * Runnable that calls the held LiveQAComponent's e() method, so that call can be scheduled as a
 * task.
 */
package unnamed;

import com.bokecc.livemodule.live.qa.LiveQAComponent;

public class LiveQARefreshTask implements Runnable {
    public final LiveQAComponent component;

    public LiveQARefreshTask(LiveQAComponent component){
        this.component = component;
    }

    @Override
    public void run() {
        component.e();
    }
}
