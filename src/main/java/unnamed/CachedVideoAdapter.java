package unnamed;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.norrevex.android.lib.widget.DraweeImageView;
import com.norrevex.android.model.PendingCacheVideo;
import com.yanzhenjie.album.R;

import java.util.List;

/**
 * Binds a cached-video row: cover image, HTML title, a playing or lock badge, and a download-state
 * icon.
 */
public class CachedVideoAdapter extends BaseQuickAdapter<PendingCacheVideo, BaseViewHolder> {
    public CachedVideoAdapter(List<PendingCacheVideo> data) {
        super(2131493235, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PendingCacheVideo item) {
        ((DraweeImageView) helper.getView(R.id.image)).setImageUrl(item.cover)
                .setPlaceholderResource(2131231070)
                .setScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        // The title is parsed as HTML, so markup in it is rendered rather than shown as text.
        helper.setText(android.support.v4.R.id.title, Html.fromHtml(item.title));

        ImageView lockView = helper.getView(2131297703);
        // Playing wins over locked. With neither flag set, the badge is hidden.
        if (item.isPlaying) {
            lockView.setVisibility(View.VISIBLE);
            lockView.setImageResource(2131231703);
        } else if (item.isLocked) {
            lockView.setVisibility(View.VISIBLE);
            lockView.setImageResource(2131231702);
        } else {
            lockView.setVisibility(View.GONE);
        }

        ImageView listDownload = helper.getView(2131296295);
        // A non-downloadable item always gets the same icon, whatever its status.
        if (!item.canDownload) {
            listDownload.setVisibility(View.VISIBLE);
            listDownload.setImageResource(2131231701);
        } else {
            // Status 0 hides the icon, and 1 and 2 show distinct icons. Any other value leaves the
            // icon untouched, so it keeps what a recycled row last showed.
            switch (item.status) {
                case 0:
                    listDownload.setVisibility(View.GONE);
                    break;
                case 1:
                    listDownload.setVisibility(View.VISIBLE);
                    listDownload.setImageResource(2131231690);
                    break;
                case 2:
                    listDownload.setVisibility(View.VISIBLE);
                    listDownload.setImageResource(2131231689);
                    break;
            }
        }
    }
}
