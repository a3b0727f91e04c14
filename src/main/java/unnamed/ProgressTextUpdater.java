/*
 * Adds each progress amount to the helper's running total in kilobytes, then posts a status-text
 * refresh to the activity's UI thread.
 */
package unnamed;

import android.widget.TextView;

public class ProgressTextUpdater implements HttpUtils.IntCallback {
    public final CacheDialogHelper task;
    public final TextView progressView;

    public ProgressTextUpdater(CacheDialogHelper task, TextView progressView) {
        this.task = task;
        this.progressView = progressView;
    }

    @Override
    public void onResult(int result) {
        // Integer division drops the remainder, so a result of 3000 adds 2.
        CacheDialogHelper.setLastUpdate(task, CacheDialogHelper.getLastUpdate(task) + result / 1024);
        CacheDialogHelper.getActivity(task).runOnUiThread(new StatusTextUpdater(this));
    }
}
