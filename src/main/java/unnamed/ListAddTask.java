/*
 * Runnable that passes its stored list to addChatMessages on the loader's component when run; it
 * adds no logic of its own.
 */
package unnamed;

import java.util.ArrayList;

public class ListAddTask implements Runnable {
    public final LocalReplayChatTask loader;
    public final ArrayList list;

    public ListAddTask(LocalReplayChatTask xr, ArrayList list) {
        this.loader = xr;
        this.list = list;
    }

    @Override
    public void run() {
        loader.component.addChatMessages(list);
    }
}
