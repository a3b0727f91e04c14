/*
 * Shows the soft keyboard for the clock course activity's phone input when run; showSoftInput with
 * flag 0 only has an effect if that view can take input at that moment.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.norrevex.android.course.ui.ClockCourseActivity;

/**
 * 弹出软键盘
 */
public class ClockCourseKeyboardRunnable implements Runnable {

    public final ClockCourseActivity activity;

    public ClockCourseKeyboardRunnable(ClockCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(ClockCourseActivity.getPhoneInput(activity), 0);
    }
}
