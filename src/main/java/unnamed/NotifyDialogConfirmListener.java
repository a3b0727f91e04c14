package unnamed;

import android.view.View;

import com.norrevex.android.ui.MainActivity;

/**
 * The notification prompt's button: opens the app's notification settings and closes the prompt.
 */
public class NotifyDialogConfirmListener implements View.OnClickListener {
    public final MainActivity activity;

    public NotifyDialogConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setAppSystemNotify();
        activity.notifyDialog.dismiss();
    }
}
