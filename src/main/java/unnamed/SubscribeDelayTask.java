package unnamed;

import com.norrevex.android.home.ui.HomeNewFragment;

/**
 * Shows the home live panel as subscribed once a subscription has gone through.
 */
public class SubscribeDelayTask implements Runnable {
    public final HomeNewFragment fragment;

    public SubscribeDelayTask(HomeNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        HomeNewFragment.applySubscribedState(fragment);
    }
}
