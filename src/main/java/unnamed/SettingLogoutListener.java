/*
 * When the confirm dialog reports a result, posts LogoutRunnable to the settings activity's UI
 * thread; runOnUiThread runs it immediately if already there.
 */
package unnamed;

import com.norrevex.android.user.ui.SettingActivity;

public class SettingLogoutListener implements ConfirmDialog.LogoutListener {
    public final SettingActivity activity;

    public SettingLogoutListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult() {
        activity.runOnUiThread(new LogoutRunnable(this));
    }
}
