package unnamed;

import com.norrevex.android.home.ui.HomeNewFragment;

/**
 * Makes the banner of the home screen clickable again after a tap's pause.
 */
public class DelayedEnableTask implements Runnable {
    public final HomeBannerClickListener owner;

    public DelayedEnableTask(HomeBannerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        HomeNewFragment.getBannerView(owner.fragment).setClickable(true);
    }
}
