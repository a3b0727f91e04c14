/*
 * Click handler for one banner page that maps the stored adapter position to the banner's real
 * position with toRealPosition and passes it to the banner's click listener, which is used without
 * a null check.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.lib.utils.Banner;

public class BannerItemClickListener implements View.OnClickListener {

    public final Banner.BannerAdapter holder;
    public final int position;

    public BannerItemClickListener(Banner.BannerAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Banner.getOnBannerClickListener(this.holder.banner).OnBannerClick(this.holder.banner.toRealPosition(this.position));
    }
}
