/*
 * Advances a banner one step per run while auto-play is on and the banner has more than one item,
 * then reposts the banner's task on its handler.
 */
package unnamed;

import com.norrevex.android.lib.utils.Banner;

public class BannerAutoPlayRunnable implements Runnable {
    public final Banner banner;

    public BannerAutoPlayRunnable(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        if (Banner.getCount(banner) <= 1) return;
        if (!Banner.isAutoPlay(banner)) return;
        Banner target = banner;
        // The index cycles 1 to count+1: with count 3, 3 → 3%4+1 = 4, then 4 → 4%4+1 = 1. Landing
        // on 1 jumps without animation and reposts with no delay, so the following run animates to
        // 2 at once.
        Banner.setCurrentItem(target, Banner.getCurrentItem(target) % (Banner.getCount(banner) + 1) + 1);
        if (Banner.getCurrentItem(banner) == 1) {
            Banner.getViewPager(banner).setCurrentItem(Banner.getCurrentItem(banner), false);
            Banner.getHandler(banner).post(Banner.getTask(banner));
        } else {
            Banner.getViewPager(banner).setCurrentItem(Banner.getCurrentItem(banner));
            Banner.getHandler(banner).postDelayed(Banner.getTask(banner), Banner.getDelayTime(banner));
        }
    }
}
