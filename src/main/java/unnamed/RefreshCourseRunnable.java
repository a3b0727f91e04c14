package unnamed;

import com.norrevex.android.course.interact.JSInterface;
import com.norrevex.android.model.R;

public class RefreshCourseRunnable implements Runnable {
    public final JSInterface jsInterface;

    public RefreshCourseRunnable(JSInterface jSInterface) {
        jsInterface = jSInterface;
    }

    @Override
    public void run() {
        // Any exception from opening the system page becomes a toast and is not rethrown.
        try {
            jsInterface.mJSMethod.openSystemPage();
        } catch (Exception e) {
            ToastUtils.showToast(R.string.discussText11);
        }
    }
}
