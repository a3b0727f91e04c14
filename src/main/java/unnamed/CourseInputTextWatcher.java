/*
 * Keeps a button enabled only while the watched text holds at least one non-whitespace character.
 */
package unnamed;

import android.text.Editable;
import android.widget.Button;

import com.norrevex.android.course.ui.SystemCourseActivity;

public class CourseInputTextWatcher extends TextWatcherAdapter {
    public final SystemCourseActivity activity;
    public final Button button;

    public CourseInputTextWatcher(SystemCourseActivity systemCourseActivity, Button button) {
        this.activity = systemCourseActivity;
        this.button = button;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Because of trim(), input of only spaces such as "   " leaves the button disabled.
        this.button.setEnabled(s.toString().trim().length() > 0);
    }
}
