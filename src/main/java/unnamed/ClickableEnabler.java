/*
 * Each run sets the host listener's view clickable again and does nothing else.
 */
package unnamed;

public class ClickableEnabler implements Runnable {
    public final BroadcastClickListener4 host;

    public ClickableEnabler(BroadcastClickListener4 host) {
        super();
        this.host = host;
    }

    public void run() {
        host.view.setClickable(true);
    }
}
