/*
 * Binds each pending cached video to a list row: a center-cropped cover with a placeholder, an
 * HTML-rendered title, a lock icon and a download icon. Both icons are picked in convert from the
 * item's flags and status, and each branch sets visibility and image together.
 */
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

public class CachedVideoAdapter extends BaseQuickAdapter<PendingCacheVideo, BaseViewHolder> {
    public CachedVideoAdapter(List<PendingCacheVideo> data) {
        super(R.layout.item_cached_video, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PendingCacheVideo item) {
        ((DraweeImageView) helper.getView(R.id.image)).setImageUrl(item.cover)
                .setPlaceholderResource(R.drawable.placeholder_cache_video)
                .setScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        // The title is parsed as HTML, so tags in it become formatting and entities are decoded
        // before display.
        helper.setText(android.support.v4.R.id.title, Html.fromHtml(item.title));

        ImageView lockView = helper.getView(R.id.lock_view);
        // isPlaying is checked before isLocked, so an item that is both playing and locked shows
        // the playing icon; the icon is hidden only when neither flag is set.
        if (item.isPlaying) {
            lockView.setVisibility(View.VISIBLE);
            lockView.setImageResource(R.drawable.cached_video_adapter_ic_lock_view);
        } else if (item.isLocked) {
            lockView.setVisibility(View.VISIBLE);
            lockView.setImageResource(R.drawable.ic_lock_view);
        } else {
            lockView.setVisibility(View.GONE);
        }

        ImageView listDownload = helper.getView(R.id.list_download);
        // When downloading is not allowed the status is ignored and a fixed icon is shown instead
        // of the status icon.
        if (!item.canDownload) {
            listDownload.setVisibility(View.VISIBLE);
            listDownload.setImageResource(R.drawable.cached_video_adapter_ic_list_download_2);
        } else {
            // Only the three listed statuses set the view; any other status leaves the icon's
            // visibility and image as they were in this row.
            switch (item.status) {
                case PendingCacheVideo.STATUS_DOWNLOAD_NOT:
                    listDownload.setVisibility(View.GONE);
                    break;
                case PendingCacheVideo.STATUS_DOWNLOAD_ING:
                    listDownload.setVisibility(View.VISIBLE);
                    listDownload.setImageResource(R.drawable.cached_video_adapter_ic_list_download);
                    break;
                case PendingCacheVideo.STATUS_DOWNLOAD_ALREADY:
                    listDownload.setVisibility(View.VISIBLE);
                    listDownload.setImageResource(R.drawable.ic_list_download);
                    break;
            }
        }
    }
}
