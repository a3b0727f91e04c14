/*
 * Runnable that fills the holder's progress view with two labelled values, joined by " | ": the
 * formatted last-update value for the holder's task, then the current cache size.
 */
package unnamed;

import com.norrevex.android.R;
import com.norrevex.android.MTApp;

public class StatusTextUpdater implements Runnable {
    public final ProgressTextUpdater holder;

    public StatusTextUpdater(ProgressTextUpdater holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.progressView.setText(
                MTApp.getInstance().getString(R.string.text_status_text_updater)
                + CommonUtils.formatFileSize(CacheDialogHelper.getLastUpdate(holder.task))
                + " | " + MTApp.getInstance().getString(R.string.text_base_video_list)
                + CommonUtils.getCacheSize());
    }
}
