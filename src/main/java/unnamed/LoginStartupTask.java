package unnamed;

import com.norrevex.android.ui.MainActivity;

/**
 * Shortly after the home screen opens for a logged-in user: the daily app-open report.
 */
public class LoginStartupTask implements Runnable {
    public final MainActivity activity;

    public LoginStartupTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateStudyStatisticsTime();
    }
}
