/*
 * Runs when the cache dialog closes: it stops the helper's download callbacks from touching the
 * dialog, then tells the caller.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * On closing the cache dialog: its download callbacks are dropped and the caller is told.
 */
public class CacheDialogDismissListener implements DialogInterface.OnDismissListener {
    public final CacheDialogHelper helper;
    public final CacheDialogHelper.Callback callback;

    public CacheDialogDismissListener(CacheDialogHelper helper, CacheDialogHelper.Callback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // This is set first, so a download that ends after this point still updates its item in
        // CacheDownloadCallback.finish but skips the adapter redraw.
        helper.canceled = true;
        // Each callback is only unregistered here; no download is cancelled.
        for (DownloadTask2 downloadCallback : helper.callbacks) {
            DownloadManager2.getInstance().removeListener(downloadCallback);
        }
        // The caller's callback is optional.
        if (callback != null) {
            callback.onDismissed();
        }
    }
}
