/*
 * Runnable that makes the banner view of the owner's fragment clickable again, reaching it through
 * the fragment's static getBannerView accessor.
 */
package unnamed;

import com.norrevex.android.home.ui.HomeNewFragmentV2;

public class HomeFragmentEnableRunnable implements Runnable {
    public final HomeBannerClickListener2 owner;

    public HomeFragmentEnableRunnable(HomeBannerClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        HomeNewFragmentV2.getBannerView(owner.fragment).setClickable(true);
    }
}
