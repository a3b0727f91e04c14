/*
 * A ProgressHandler for one row of CacheVideoAdapter, keyed by that row's download id. The base
 * class receives the progress bar and the size and speed texts, and this class adds what happens
 * when the download completes.
 */
package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.norrevex.android.database.CacheVideo;

/**
 * Shows the progress of one downloading row of CacheVideoAdapter; a finished video leaves the list.
 */
public class CacheVideoProgressListener extends ProgressHandler {
    public final CacheVideoAdapter adapter;
    public final CacheVideo item;

    public CacheVideoProgressListener(CacheVideoAdapter adapter, CacheVideo item, ProgressBar progressBar,
                                      TextView sizeText, TextView speedText) {
        super(item.downloadId, progressBar, sizeText, speedText);
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onComplete(BaseDownloadTask result) {
        // Status 1 is downloaded in CacheVideoManager's status codes.
        item.downloadStatus = 1;
        // The listener removes itself from the adapter's list of download callbacks.
        adapter.downloadCallbacks.remove(this);
        // The list is redrawn only if the item was still in it, so a second completion changes
        // nothing on screen.
        if (adapter.getData().remove(item)) {
            adapter.notifyDataSetChanged();
        }
    }
}
