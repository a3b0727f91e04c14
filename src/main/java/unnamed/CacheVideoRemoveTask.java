/*
 * Implements Lifecycle so that start cancels one pending cached video. It derives the download id
 * and tears the task down in FileDownloader, CacheVideoManager and DownloadManager2. It then
 * resets the video's row and the pending-count views held by the click listener; stop does
 * nothing.
 */
package unnamed;

import android.view.View;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.norrevex.android.R;
import com.norrevex.android.model.PendingCacheVideo;

/**
 * 取消一个待缓存视频的下载任务, 并刷新列表与计数
 */
public class CacheVideoRemoveTask implements Lifecycle {

    public final CacheItemClickListener holder;
    public final PendingCacheVideo video;
    public final int position;

    public CacheVideoRemoveTask(CacheItemClickListener holder, PendingCacheVideo video, int position) {
        this.holder = holder;
        this.video = video;
        this.position = position;
    }

    @Override
    public void start() {
        String filename = CacheDialogHelper.getFilePath(holder.dialogHelper, video.id);
        // The id is derived from the url and the file path, so each call below receives the same
        // id for this video.
        int taskId = FileDownloadUtils.generateId(video.url, filename);
        FileDownloader.getImpl().clear(taskId, filename);
        CacheVideoManager.getInstance().remove(taskId);
        // Pause runs before the listeners and the task are dropped.
        DownloadManager2.getInstance().pause(taskId);
        DownloadManager2.getInstance().remove(taskId);
        DownloadManager2.getInstance().cancel(taskId);

        // Status is reset before the row refresh so the adapter redraws the item with it.
        video.status = 0;
        CacheDialogHelper.getAdapter(holder.dialogHelper).notifyItemChanged(position);
        // The count is read after the removals above: a size of 2 shows "2", while 0 hides the
        // badge and writes the cache_manage text followed by the formatted free storage.
        int size = CacheVideoManager.getInstance().getPendingList().size();
        if (size > 0) {
            holder.countView.setVisibility(View.VISIBLE);
            holder.countView.setText("" + size);
        } else {
            holder.countView.setVisibility(View.GONE);
            holder.storageView.setText(holder.context.getString(R.string.cache_manage) + CommonUtils.formatFileSize(NetworkUtils2.getAvailableStorage()));
        }
    }

    @Override
    public void stop() {

    }
}
