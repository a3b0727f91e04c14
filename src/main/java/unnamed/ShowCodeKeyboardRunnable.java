/*
 * Opens the soft keyboard on the course activity's code input when run, through the system input
 * method service.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.norrevex.android.course.ui.SystemCourseActivity;

public class ShowCodeKeyboardRunnable implements Runnable {
    public final SystemCourseActivity activity;

    public ShowCodeKeyboardRunnable(SystemCourseActivity activity) {
        this.activity = activity;
    }

    /**
     * Flag 0 asks for the keyboard with neither the implicit nor the forced show flag.
     */
    @Override
    public void run() {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.codeInput, 0);
    }
}
