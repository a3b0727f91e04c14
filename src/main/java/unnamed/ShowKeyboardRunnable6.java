/*
 * Runnable that asks the input method manager to show the soft keyboard for the activity's
 * codeInput view, passing flags 0 so neither implicit nor forced showing is requested.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.norrevex.android.course.ui.SystemCourseActivity;

public class ShowKeyboardRunnable6 implements Runnable {
    public final SystemCourseActivity activity;

    public ShowKeyboardRunnable6(SystemCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.codeInput, 0);
    }
}
