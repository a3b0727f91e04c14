package unnamed;

import com.norrevex.android.home.ui.HomeNewFragmentV2;

public class HomeDataLoadRunnable implements Runnable {
    public final HomeNewFragmentV2 fragment;

    public HomeDataLoadRunnable(HomeNewFragmentV2 homeNewFragment) {
        this.fragment = homeNewFragment;
    }

    @Override
    public void run() {
        // Fetches the live strip quietly with the fragment's user token; the fragment shows the reply.
        this.fragment.requestQuietly(ApiManager.getInstance().getBroadcastMore(this.fragment.getAuthHeader()));
    }
}
