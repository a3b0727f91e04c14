/*
 * Opens the soft keyboard for an SMS code view on the course activity when run, through the system
 * input method service.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.lib.widget.gridpassword.SmsCodeView;

public class ShowSmsKeyboardRunnable implements Runnable {
    public final SystemCourseActivity activity;
    public final SmsCodeView smsCodeView;

    public ShowSmsKeyboardRunnable(SystemCourseActivity activity, SmsCodeView smsCodeView) {
        this.activity = activity;
        this.smsCodeView = smsCodeView;
    }

    /**
     * The keyboard is asked for on the code view's inner edit field, fetched through
     * SmsCodeView.getInputEdit; flag 0 adds no show flags.
     */
    @Override
    public void run() {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(SmsCodeView.getInputEdit(smsCodeView), 0);
    }
}
