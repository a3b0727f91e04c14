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
        if (StartupAdPageActivity.isPageClosed(activity)) {
            return;
        }
        StartupAdPageActivity.closePage(activity);
        // If going home is not allowed, the page is marked closed but the activity stays open.
        if (StartupAdPageActivity.canGoHome()) {
            activity.finish();
            activity.toHomePage();
        }
    }
}
