/*
 * Runnable that creates the holder's loading dialog on first use, shows it, and schedules a
 * follow-up handler message.
 */
package unnamed;

public class DialogShowTask implements Runnable {
    public final LoadingDialogHolder owner;

    public DialogShowTask(LoadingDialogHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The dialog is built once and reused afterwards, and its cancelable flag is copied only
        // when it is created.
        if (LoadingDialogHolder.getDialog(owner) == null) {
            LoadingDialogHolder.setDialog(owner, owner.new LoadingDialog(LoadingDialogHolder.getContext(owner)));
            LoadingDialogHolder.getDialog(owner).setCancelable(LoadingDialogHolder.isCancelable(owner));
        }
        try {
            // Showing only while hidden keeps repeated runs from queuing extra what=1 messages,
            // each sent after 15 * 1000 = 15000 ms; an exception from show is logged, not thrown.
            if (!LoadingDialogHolder.getDialog(owner).isShowing()) {
                LoadingDialogHolder.getDialog(owner).show();
                LoadingDialogHolder.getHandler(owner).sendEmptyMessageDelayed(1, 15 * 1000);
            }
        } catch (Exception e) {
            LogUtil.log(e);
        }
    }
}
