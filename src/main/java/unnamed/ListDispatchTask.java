/*
 * Runnable that hands the stored list to task.component.dispatch when run, on whichever thread
 * executes it.
 */
package unnamed;

import java.util.ArrayList;

public class ListDispatchTask implements Runnable {
    public final ArrayList list;
    public final LocalReplayChatTask task;

    public ListDispatchTask(LocalReplayChatTask localReplayChatTask, ArrayList arrayList) {
        this.task = localReplayChatTask;
        this.list = arrayList;
    }

    @Override
    public void run() {
        this.task.component.dispatch(this.list);
    }
}
