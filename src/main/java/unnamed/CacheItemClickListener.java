/*
 * Chooses what a tap on a row of the cache dialog does. The choice depends on the video's lock and
 * download flags and then on its status. Only the last case changes anything at once: it marks the
 * video as downloading, records its row, refreshes the row and the storage text, and updates the
 * pending-count badge.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.model.PendingCacheVideo;

import java.util.List;
import java.util.Map;

/**
 * A tap on a video of the cache dialog: a locked video can't be cached, a cached one is left as it is, a
 * downloading one may be cancelled (CacheVideoRemoveTask), any other starts downloading.
 */
public class CacheItemClickListener implements ItemClickCallback {
    public final CacheDialogHelper dialogHelper;
    public final List<PendingCacheVideo> videos;
    public final Activity context;
    public final long freeSpace;
    public final TextView countView;
    public final TextView storageView;
    public final Map<Integer, Integer> behaviors;

    public CacheItemClickListener(CacheDialogHelper dialogHelper, List<PendingCacheVideo> videos, Activity context,
                                  long freeSpace, TextView countView, TextView storageView,
                                  Map<Integer, Integer> behaviors) {
        this.dialogHelper = dialogHelper;
        this.videos = videos;
        this.context = context;
        this.freeSpace = freeSpace;
        this.countView = countView;
        this.storageView = storageView;
        this.behaviors = behaviors;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PendingCacheVideo video = videos.get(position);
        // This check comes before the status checks, so a locked video shows the not-supported
        // toast even when it is already cached.
        if (video.isLocked || !video.canDownload) {
            ToastUtils.showToast("该视频暂不支持缓存");
            return;
        }
        if (video.status == PendingCacheVideo.STATUS_DOWNLOAD_ALREADY) {
            ToastUtils.showToast("该视频已缓存");
            return;
        }
        // Cancelling needs confirmation. The removal itself is done by CacheVideoRemoveTask, which
        // gets this listener, the video and its row position.
        if (video.status == PendingCacheVideo.STATUS_DOWNLOAD_ING) {
            DialogUtils2.showConfirmDialog(context, "确定取消缓存这个视频吗？", new CacheVideoRemoveTask(this, video, position));
            return;
        }
        // The status is set before the redraw below, so the row shows as downloading.
        video.status = PendingCacheVideo.STATUS_DOWNLOAD_ING;
        // The video id is mapped to its row position before bindItem, which receives this map.
        behaviors.put(video.id, position);
        CacheDialogHelper.bindItem(dialogHelper, storageView, behaviors, position);
        adapter.notifyItemChanged(position);
        // The badge counts all of the user's rows still downloading in the database, not this
        // list. For example, 3 pending rows show "3"; with 0 the badge is hidden, though its text
        // is still set to "0".
        int size = CacheVideoManager.getInstance().getPendingList().size();
        countView.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        countView.setText("" + size);
    }
}
