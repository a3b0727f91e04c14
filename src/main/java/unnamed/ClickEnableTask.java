package unnamed;

import com.norrevex.android.home.ui.HomeNewFragment;

/**
 * Makes the live entry of the home screen clickable again after a tap's pause.
 */
public class ClickEnableTask implements Runnable {
    public final HomeCycleLiveMoreClickListener owner;

    public ClickEnableTask(HomeCycleLiveMoreClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        HomeNewFragment.getLiveEntryView(owner.fragment).setClickable(true);
    }
}
