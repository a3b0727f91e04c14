package unnamed;

import com.norrevex.android.ui.MainActivity;

public class MainPopupClickListener implements android.view.View.OnClickListener {
    public final MainActivity activity;

    public MainPopupClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        // Stores the prompt time in epoch milliseconds and counts the close before the dialog closes.
        this.activity.getMTApp().dataManager.setLastNotifyTime(System.currentTimeMillis());
        this.activity.getMTApp().dataManager.incrementCloseNotifyCount();
        this.activity.notifyDialog.dismiss();
    }
}
