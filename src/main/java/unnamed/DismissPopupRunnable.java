/*
 * Runnable that dismisses the loading dialog of a LoadingDialogHolder, but only if the dialog
 * exists and is showing.
 */
package unnamed;

public class DismissPopupRunnable implements Runnable {
    public final LoadingDialogHolder popup;

    public DismissPopupRunnable(LoadingDialogHolder popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        if (LoadingDialogHolder.getDialog(this.popup) != null && LoadingDialogHolder.getDialog(this.popup).isShowing()) {
            try {
                // Messages with what 1 are removed first so none still queued run after the
                // dismissal; any failure is logged.
                LoadingDialogHolder.getHandler(this.popup).removeMessages(1);
                LoadingDialogHolder.getDialog(this.popup).dismiss();
            } catch (Exception e) {
                LogUtil.logError(e);
            }
        }
    }
}
