/*
 * Makes the view held by the given BroadcastClickListener3 clickable again whenever it is run.
 */
package unnamed;

public class EnableClickRunnable2 implements Runnable {
    public final BroadcastClickListener3 listener;

    public EnableClickRunnable2(BroadcastClickListener3 broadcastClickListener3) {
        this.listener = broadcastClickListener3;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.listener.view.setClickable(true);
    }
}
