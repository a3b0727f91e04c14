package unnamed;

/**
 * The settings screen's confirmed log out, on the main thread: closes the confirmation and logs
 * the user out (BaseActivity.logoutUser, which also finishes the screen).
 */
public class LogoutRunnable implements Runnable {
    public final SettingLogoutListener listener;

    public LogoutRunnable(SettingLogoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.activity.logoutDialog != null) {
            listener.activity.logoutDialog.dismiss();
        }
        listener.activity.logoutUser();
    }
}
