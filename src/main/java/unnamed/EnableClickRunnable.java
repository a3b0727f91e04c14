/*
 * Posted for later to make the owning ShareClickListener5's view clickable again.
 */
package unnamed;

/**
 * <恢复可点击状态的Runnable>
 */
public class EnableClickRunnable implements Runnable {

    public EnableClickRunnable(ShareClickListener5 shareClickListener) {
        owner = shareClickListener;
    }

    @Override
    public void run() {
        owner.view.setClickable(true);
    }

    public final ShareClickListener5 owner;
}
