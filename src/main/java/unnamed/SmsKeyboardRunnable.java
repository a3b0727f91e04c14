package unnamed;

import com.norrevex.android.course.ui.ClockCourseActivity;
import com.norrevex.android.lib.widget.gridpassword.SmsCodeView;

/**
 * Puts the focus, and the keyboard, on the code view once the SMS dialog is shown.
 */
public class SmsKeyboardRunnable implements Runnable {
    public final ClockCourseActivity activity;
    public final SmsCodeView smsView;

    public SmsKeyboardRunnable(ClockCourseActivity activity, SmsCodeView smsView) {
        this.activity = activity;
        this.smsView = smsView;
    }

    @Override
    public void run() {
        smsView.onContentClick();
    }
}
