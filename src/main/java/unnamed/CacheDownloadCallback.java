/*
 * Follows one download by its id for a row of the cache dialog. When the download completes or
 * fails, it records the new status on the dialog item, removes the video's entry from the map of
 * downloads in progress and, unless the dialog has been closed, redraws that row.
 */
package unnamed;

import android.widget.TextView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.norrevex.android.model.PendingCacheVideo;

import java.util.Map;

/**
 * Marks a video of the cache dialog cached, or back to not cached on an error, while the dialog is open.
 */
public class CacheDownloadCallback extends DownloadTask2 {
    public final CacheDialogHelper helper;
    /**
     * Video id to row position for downloads started from the dialog; finish removes this video's
     * entry.
     */
    public final Map<Integer, Integer> behaviors;
    public final TextView view;
    public final PendingCacheVideo item;
    public final int position;

    public CacheDownloadCallback(CacheDialogHelper helper, int downloadId, Map<Integer, Integer> behaviors,
                                 TextView view, PendingCacheVideo item, int position) {
        super(downloadId);
        this.helper = helper;
        this.behaviors = behaviors;
        this.view = view;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onCompleted(BaseDownloadTask task) {
        finish(PendingCacheVideo.STATUS_DOWNLOAD_ALREADY);
    }

    @Override
    public void onError(BaseDownloadTask task, Throwable e) {
        finish(PendingCacheVideo.STATUS_DOWNLOAD_NOT);
    }

    /**
     * Both outcomes end here. The status is written even after the dialog closes, and only the
     * redraw is skipped, because the adapter belongs to a dialog that is no longer shown.
     */
    public final void finish(int status) {
        item.status = status;
        behaviors.remove(item.id);
        if (!helper.canceled) {
            CacheDialogHelper.getAdapter(helper).notifyItemChanged(position);
        }
    }
}
