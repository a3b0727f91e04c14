/*
 * Draws the rows of the cached-video screen, each holding exactly one of three kinds of content: a
 * video still downloading, a downloaded video, or the downloaded videos of one course. convert
 * picks the video that supplies the cover and title, then fills the size and hint views according
 * to the row's kind. Downloading rows go through bindDownloadState, which reads the live state
 * from FileDownloader. If the video is running, that method hands the row's views to the adapter's
 * single progress listener, which then updates them as the download proceeds.
 */
package unnamed;

import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.norrevex.android.R;
import com.norrevex.android.course.ui.CachedVideoListActivity;
import com.norrevex.android.database.CacheVideo;
import com.norrevex.android.lib.widget.DraweeImageView;

import java.util.List;

/**
 * The rows of CachedVideoListActivity: a downloading video (progress and state), a downloaded video (size and
 * how much was watched) or a course's downloaded videos (opened in TaskCachedVideoListActivity).
 */
public class CachedVideoListAdapter extends BaseQuickAdapter<CachedVideoListAdapter.Item, BaseViewHolder> {

    /**
     * One of the three is set.
     */
    public static class Item {
        public CacheVideo downloadingVideo;
        public CacheVideo downloadedVideo;
        public List<CacheVideo> taskVideos;
    }

    public final CachedVideoListActivity activity;
    /**
     * Only one listener exists per adapter, and follow repoints it at whichever running row was
     * bound last.
     */
    public final CachedVideoProgressListener downloadListener;

    public CachedVideoListAdapter(CachedVideoListActivity activity, List<Item> data) {
        super(R.layout.item_cache_video, data);
        this.activity = activity;
        this.downloadListener = new CachedVideoProgressListener(activity);
    }

    /**
     * Returns the same listener the rows use, typed as DownloadTask2.
     */
    public DownloadTask2 getDownloadListener() {
        return downloadListener;
    }

    @Override
    public void convert(BaseViewHolder helper, Item item) {
        // The checks run in order: downloading, then downloaded, then the first course video. When
        // both single fields are null, taskVideos must be non-empty, or get(0) throws.
        CacheVideo video = item.downloadingVideo != null ? item.downloadingVideo
                : item.downloadedVideo != null ? item.downloadedVideo : item.taskVideos.get(0);
        ((DraweeImageView) helper.getView(R.id.image)).setImageUrl(video.cover)
                .setPlaceholderResource(R.drawable.placeholder_cache_video)
                .setScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        // Course rows show the course title rather than the video's own title.
        String title = item.taskVideos != null ? video.taskTitle : video.title;
        helper.setText(R.id.title, title == null ? "" : Html.fromHtml(title));
        ProgressBar progressView = helper.getView(R.id.progress);
        TextView bytesText = helper.getView(R.id.tv_bytes_progress);
        TextView hint = helper.getView(R.id.tv_hint);
        // The colour is reset on every bind because the error state changes it and row views are
        // reused.
        hint.setTextColor(mContext.getResources().getColor(R.color.color_base_sms_code));
        if (item.downloadingVideo != null) {
            progressView.setVisibility(View.VISIBLE);
            bindDownloadState(video, progressView, bytesText, hint);
        } else if (item.downloadedVideo != null) {
            progressView.setVisibility(View.GONE);
            bytesText.setText(CommonUtils.formatMegabytes(video.bytes));
            // If either value is zero, there is nothing to compute a percentage from, so the
            // generic hint is shown.
            if (video.maxPosition == 0 || video.duration == 0) {
                hint.setText(R.string.cache_video_hint);
            } else {
                // Integer percent clamped to 1–100. For example, maxPosition 30 and duration 120
                // give 3000/120 = 25, so "25%". A value of 5 over 1000 gives 0, which is raised to
                // 1%.
                hint.setText(mContext.getString(R.string.text_cache_video,
                        Math.max(1, Math.min(100, video.maxPosition * 100 / video.duration)) + "%"));
            }
        } else {
            progressView.setVisibility(View.GONE);
            // Sums the bytes of every video in the course for the row's size.
            long bytes = 0;
            for (CacheVideo taskVideo : item.taskVideos) {
                bytes += taskVideo.bytes;
            }
            bytesText.setText(CommonUtils.formatMegabytes(bytes));
            hint.setText("已缓存" + item.taskVideos.size() + "个视频");
        }
    }

    /**
     * The state comes from FileDownloader; changeStatus 1000 is a waiting video that the user paused, 1001 a
     * paused one that the user set waiting. The running video's progress is followed by downloadListener.
     */
    public final void bindDownloadState(CacheVideo video, ProgressBar progressView, TextView bytesText, TextView hint) {
        // FileDownloader looks up the status by both download id and path.
        byte status = FileDownloader.getImpl().getStatus(video.downloadId, video.path);
        long soFar = FileDownloader.getImpl().getSoFar(video.downloadId);
        long total = FileDownloader.getImpl().getTotal(video.downloadId);
        // When the total is unknown (0 or less), the bar stays at 0 to avoid dividing by it.
        progressView.setProgress(total > 0 ? CommonUtils.percent(soFar, total) : 0);
        // For example, 3 MB downloaded of an unknown total shows the soFar value over video.bytes.
        bytesText.setText(CommonUtils.formatMegabytes(soFar) + "/" + CommonUtils.formatMegabytes(total > 0 ? total : video.bytes));
        if (FileDownloadStatus.isIng(status)) {
            hint.setText("");
            // Only a running download is followed, so later progress updates reach this row's
            // views.
            downloadListener.follow(video.downloadId, progressView, bytesText, hint);
        } else if (status == FileDownloadStatus.error) {
            hint.setText(R.string.cache_video_adapter_cache_video_hint);
            hint.setTextColor(mContext.getResources().getColor(R.color.cache_video_text_color));
        } else if ((status == FileDownloadStatus.paused && video.changeStatus != 1001)
                || (status == FileDownloadStatus.INVALID_STATUS && video.changeStatus == 1000)) {
            // A paused download counts as paused unless the user set it to waiting (1001). An
            // invalid status counts as paused only when the user paused it (1000).
            hint.setText(R.string.cache_video_adapter_cache_video_hint_2);
        } else if (status == FileDownloadStatus.completed) {
            hint.setText("");
        } else {
            // Every other case gets the third hint, for example a paused video the user set to
            // waiting.
            hint.setText(R.string.cache_video_adapter_cache_video_hint_3);
        }
    }
}
