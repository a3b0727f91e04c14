/*
 * Runnable that refreshes the view reached through its ChatLayoutListener's owner when run.
 */
package unnamed;

public class DeferredRefresh implements Runnable {
    public final ChatLayoutListener owner;

    public DeferredRefresh(ChatLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.view.refresh();
    }
}
