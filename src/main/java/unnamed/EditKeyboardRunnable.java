/*
 * Asks the input method service to show the soft keyboard for the held field, with no flags. As a
 * Runnable it can be deferred until the field is on screen and able to take focus.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.norrevex.android.course.ui.ClockCourseActivity;

/**
 * Opens the keyboard on the edit dialog's input once it is shown.
 */
public class EditKeyboardRunnable implements Runnable {
    public final ClockCourseActivity activity;
    public final EditText input;

    public EditKeyboardRunnable(ClockCourseActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void run() {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, 0);
    }
}
