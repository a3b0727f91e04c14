package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class RefreshCourseRunnable implements Runnable {
    public final JSInterface jsInterface;

    public RefreshCourseRunnable(JSInterface jSInterface) {
        jsInterface = jSInterface;
    }

    @Override
    public void run() {
        // Any exception from the refresh becomes a toast and is not rethrown.
        try {
            NetworkUtils2.refreshActivity(jsInterface.cActivity);
        } catch (Exception e) {
            ToastUtils.showToast(R.string.discussText11);
        }
    }
}
