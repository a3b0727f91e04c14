/*
 * Asks the system input method manager, obtained through the activity, to show the soft keyboard
 * for the given EditText.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.norrevex.android.course.ui.SystemCourseActivity;

public class ShowKeyboardRunnable implements Runnable {

    public final SystemCourseActivity activity;
    public final EditText input;

    public ShowKeyboardRunnable(SystemCourseActivity systemCourseActivity, EditText editText) {
        this.activity = systemCourseActivity;
        this.input = editText;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Flag 0 is a plain show request, with neither SHOW_IMPLICIT nor SHOW_FORCED.
        imm.showSoftInput(input, 0);
    }
}
