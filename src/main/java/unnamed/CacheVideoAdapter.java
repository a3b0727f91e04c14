/*
 * Binds cached-video rows in a list, giving each row a cover, an HTML title and a selection
 * checkbox. It then adds either live download progress read from FileDownloader or, for finished
 * videos, the size and how much has been watched. In download mode a progress listener is
 * registered with DownloadManager2 for each bound row and tracked in downloadCallbacks, so
 * rebinding a row replaces the earlier listener for the same download id.
 */
package unnamed;

import android.support.v4.R;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.norrevex.android.database.CacheVideo;
import com.norrevex.android.lib.widget.DraweeImageView;
import com.norrevex.android.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CacheVideoAdapter extends BaseQuickAdapter<CacheVideo, BaseViewHolder> {
    public BaseActivity activity;
    /**
     * When true, convert shows each row's checkbox, checked from item.isSelected; a change shows
     * only after the rows are bound again.
     */
    public boolean selectionMode;
    /**
     * Listeners this adapter has registered with DownloadManager2; bindDownloadState swaps the
     * entry for a download id on each bind.
     */
    public List<DownloadTask2> downloadCallbacks = new ArrayList<>();
    /**
     * 1 binds download progress, 2 binds size and watched percentage; any other value binds
     * neither.
     */
    public int displayMode;

    public CacheVideoAdapter(BaseActivity activity, List<CacheVideo> data, int mode /* 1: downloading, 2: downloaded */) {
        super(R.layout.item_cache_video, data);
        this.activity = activity;
        this.displayMode = mode;
    }

    public static BaseActivity getActivity(CacheVideoAdapter adapter) {
        return adapter.activity;
    }

    @Override
    public void convert(BaseViewHolder helper, CacheVideo item) {
        loadCover(helper, item.cover);
        helper.setText(R.id.title, Html.fromHtml(item.title));
        ProgressBar progressView = helper.getView(com.norrevex.android.model.R.id.progress);
        TextView tvBytesProgress = helper.getView(R.id.tv_bytes_progress);
        TextView tvHint = helper.getView(R.id.tv_hint);
        bindCheckbox(helper, item.isSelected);
        if (displayMode == 1) {
            bindDownloadState(progressView, tvBytesProgress, tvHint, item);
        } else if (displayMode == 2) {
            progressView.setVisibility(View.GONE);
            bindPlaybackState(tvBytesProgress,tvHint, item);
        }


        helper.getConvertView().setOnClickListener(new EmptyClickListener(this));
    }

    public final void bindDownloadState(ProgressBar progressView, final TextView tvBytesProgress, final TextView hint, final CacheVideo item) {
        // Without a connected download service no status can be read, so the row is blanked and no
        // listener is registered.
        if (!FileDownloader.getImpl().isServiceConnected()) {
            progressView.setProgress(0);
            tvBytesProgress.setText("");
            hint.setText("");
            return;
        }

        byte status = FileDownloader.getImpl().getStatus(item.downloadId, item.path);
        long currentByte = FileDownloader.getImpl().getSoFar(item.downloadId);
        long totalByte = FileDownloader.getImpl().getTotal(item.downloadId);
        int percent = CommonUtils.percent(currentByte, totalByte);
        Logger2.debug("SingleItemVideoAdapter position="+getData().indexOf(item)+",downloadId="+item.downloadId+",status="+status);
        // These six status codes get the current byte counts plus a live listener; -2, -1 and 0
        // get fixed hints, and any other value changes none of the three views here.
        if(status == 1 || status == 6 || status == 2 || status == 3 || status == 10 || status == 11){
            progressView.setProgress(percent);
            tvBytesProgress.setText(CommonUtils.formatMegabytes(currentByte) + "/" + CommonUtils.formatMegabytes(totalByte) );
            hint.setText("");
            // 监听当前的下载过程
            DownloadTask2 downloadCallback = new CacheVideoProgressListener(this, item, progressView, tvBytesProgress, hint);
            // The new listener is registered before the old one for the same download id is looked
            // up and removed below.
            DownloadManager2.getInstance().addListener(downloadCallback);
            DownloadTask2 dcb = null;
            // Only the first listener with a matching taskId is taken; if none matches, dcb stays
            // null.
            for (DownloadTask2 callback : downloadCallbacks) {
                if(callback.taskId == item.downloadId) {
                    dcb = callback;
                    break;
                }
            }
            downloadCallbacks.remove(dcb);
            DownloadManager2.getInstance().removeListener(dcb);
            // Tracking the new listener lets the next bind of this download id find and unregister
            // it.
            downloadCallbacks.add(downloadCallback);
        } else if(status == -2){
            progressView.setProgress(percent);
            tvBytesProgress.setText(CommonUtils.formatMegabytes(currentByte) + "/" + CommonUtils.formatMegabytes(totalByte) );
            hint.setText(R.string.cache_video_adapter_cache_video_hint_2);
            hint.setTextColor(mContext.getResources().getColor(R.color.color_base_sms_code));
        } else if(status == -1) {
            progressView.setProgress(0);
            tvBytesProgress.setText("");
            hint.setText(R.string.cache_video_adapter_cache_video_hint);
            hint.setTextColor(mContext.getResources().getColor(R.color.cache_video_text_color));
        } else if(status == 0){
            progressView.setProgress(0);
            // With no bytes read yet, the total comes from the stored item size rather than from
            // the downloader.
            tvBytesProgress.setText("0M/" + CommonUtils.formatMegabytes(item.bytes));
            hint.setText(R.string.cache_video_adapter_cache_video_hint_3);
            hint.setTextColor(mContext.getResources().getColor(R.color.color_base_sms_code));
        }
    }

    public final void bindPlaybackState(TextView tvBytesProgress, TextView hint, CacheVideo item) {
        tvBytesProgress.setText(CommonUtils.formatMegabytes(item.bytes));
        // When maxPosition is 0 a fixed hint is shown instead of a percentage.
        if(item.maxPosition == 0) {
            hint.setText(R.string.cache_video_hint);
            hint.setTextColor(mContext.getResources().getColor(R.color.color_base_sms_code));
        } else {
            int percent = 0;
            try{
                // Integer division truncates: maxPosition 45 and duration 300 give 4500 / 300 =
                // 15, shown as 15%; a duration of 0 throws, and the catch leaves percent at 0.
                percent = (item.maxPosition * 100) / item.duration;
            }catch(Exception e){
            }
            // A nonzero position that truncates to 0, such as 1 of 300, is shown as 1%, and values
            // past 100 are capped at 100%.
            if( percent == 0) {  // 不得为0
                percent = 1;
            } else if(percent >100) {  // 最高100%
                percent = 100;
            }
            tvBytesProgress.setText(CommonUtils.formatMegabytes(item.bytes));
            hint.setText(mContext.getString(R.string.text_cache_video, percent + "%"));
            hint.setTextColor(mContext.getResources().getColor(R.color.tab_checked_text_color));
        }
    }

    /**
     * The cover loads from the URL with a placeholder and is center-cropped to the image view.
     */
    public final void loadCover(BaseViewHolder viewHolder, String url) {
        DraweeImageView imageView = (DraweeImageView) viewHolder.getView(com.yanzhenjie.album.R.id.image);
        imageView.setImageUrl(url)
                .setPlaceholderResource(R.drawable.placeholder_cache_video)
                .setScaleType(ScalingUtils.ScaleType.CENTER_CROP);
    }

    public final void bindCheckbox(BaseViewHolder helper, boolean isSelected) {
        CheckBox checkBox = helper.getView(com.yanzhenjie.album.R.id.checkbox);
        if(selectionMode) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(isSelected);
        } else {
            checkBox.setVisibility(View.GONE);
        }
    }
}
