/*
 * Runnable that asks the input method service to show the soft keyboard for the activity's code
 * input field; the flag value 0 passes no extra options.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.norrevex.android.course.ui.SystemCourseActivity;

public class ShowKeyboardRunnable5 implements Runnable {
    public final SystemCourseActivity activity;

    public ShowKeyboardRunnable5(SystemCourseActivity systemCourseActivity) {
        this.activity = systemCourseActivity;
    }

    @Override
    public void run() {
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.activity.codeInput, 0);
    }
}
