/*
 * Runnable that sets the broadcast panel of the listener's HomeNewFragment back to clickable. It
 * reads the fragment through owner at the moment it runs.
 */
package unnamed;

import com.norrevex.android.home.ui.HomeNewFragment;

public class ClickableRunnable implements Runnable {
    public final CycleLiveClickListener owner;

    public ClickableRunnable(CycleLiveClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        HomeNewFragment.getBroadcastPanel(owner.fragment).setClickable(true);
    }
}
