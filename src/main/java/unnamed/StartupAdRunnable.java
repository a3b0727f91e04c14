package unnamed;

import com.norrevex.android.ui.StartupAdPageActivity;

public class StartupAdRunnable implements Runnable {

    public final StartupAdPageActivity activity;

    public StartupAdRunnable(StartupAdPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Guards against a second run, e.g. a timer firing after the page was already closed.
        if (StartupAdPageActivity.isFinished(activity)) {
            return;
        }
        activity.finished = true;
        // While the ad's own page is showing, the page is marked closed but the activity stays open.
        if (!StartupAdPageActivity.isAdShowing()) {
            activity.finish();
            activity.toHomePage();
        }
    }
}
