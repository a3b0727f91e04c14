package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.norrevex.android.course.ui.CachedVideoListActivity;

/**
 * Shows the progress of the running download on its row of CachedVideoListActivity, and reloads the list
 * when it completes.
 */
public class CachedVideoProgressListener extends ProgressHandler {
    public final CachedVideoListActivity activity;

    public CachedVideoProgressListener(CachedVideoListActivity activity) {
        super(0, null, null, null);
        this.activity = activity;
    }

    /**
     * Points the listener at the row of a running download.
     */
    public final void follow(int downloadId, ProgressBar progressBar, TextView sizeText, TextView speedText) {
        if (taskId != downloadId) {
            totalSizeText = null;
        }
        taskId = downloadId;
        this.progressBar = progressBar;
        this.sizeText = sizeText;
        this.speedText = speedText;
        DownloadManager2.getInstance().addListener(this);
    }

    @Override
    public void onComplete(BaseDownloadTask result) {
        if (!activity.isFinishing()) {
            activity.initData();
        }
    }
}
