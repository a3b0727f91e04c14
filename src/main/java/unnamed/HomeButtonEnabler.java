/*
 * Runnable that makes the home fragment's subscribed view clickable again, reaching the fragment
 * through its owning HomeCardRefreshClickListener.
 */
package unnamed;

import com.norrevex.android.home.ui.HomeNewFragment;

public class HomeButtonEnabler implements Runnable {
    public final HomeCardRefreshClickListener owner;

    public HomeButtonEnabler(HomeCardRefreshClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        HomeNewFragment fragment = owner.fragment;
        HomeNewFragment.getSubscribedView(fragment).setClickable(true);
    }
}
