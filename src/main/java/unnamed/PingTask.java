/*
 * Timer task that, each time it fires, sends a PingTaskRunner built from this task to
 * WorkerThread.runOrPost instead of doing the ping work in run itself.
 */
package unnamed;

import com.bokecc.socket.client.Manager;

import java.util.TimerTask;

public class PingTask extends TimerTask {
    public final Manager primary;
    public final Manager secondary;

    public PingTask(Manager primary, Manager secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void run() {
        WorkerThread.runOrPost(new PingTaskRunner(this));
    }
}
