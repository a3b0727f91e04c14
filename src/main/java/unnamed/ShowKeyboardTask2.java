/*
 * Runnable that, when run, gets the InputMethodManager from the activity and asks it to show the
 * soft keyboard for the view returned by getPhoneInput, with no flags.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.norrevex.android.course.ui.ClockCourseActivity;

public class ShowKeyboardTask2 implements Runnable {
    public final ClockCourseActivity activity;

    public ShowKeyboardTask2(ClockCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(ClockCourseActivity.getPhoneInput(activity), 0);
    }
}
