package unnamed;

import com.norrevex.android.home.ui.HomeNewFragmentV2;

public class HomeDataLoadRunnable implements Runnable {
    public final HomeNewFragmentV2 fragment;

    public HomeDataLoadRunnable(HomeNewFragmentV2 homeNewFragment) {
        this.fragment = homeNewFragment;
    }

    @Override
    public void run() {
        // Fetches with the fragment's user token and stores the result on the fragment.
        HomeNewFragmentV2.setBroadcastMore(this.fragment, ApiManager.getInstance().getBroadcastMore(HomeNewFragmentV2.getUserToken(this.fragment)));
    }
}
