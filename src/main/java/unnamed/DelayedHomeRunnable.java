package unnamed;

import com.norrevex.android.home.ui.HomeNewFragment;

/**
 * Makes the subscribe button of the home screen clickable again after a tap's pause.
 */
public class DelayedHomeRunnable implements Runnable {
    public final HomeClickListener owner;

    public DelayedHomeRunnable(HomeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        HomeNewFragment.getSubscribeView(owner.lock).setClickable(true);
    }
}
