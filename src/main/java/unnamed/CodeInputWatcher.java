package unnamed;

import android.text.Editable;
import android.widget.Button;

import com.norrevex.android.course.ui.SystemCourseActivity;

/**
 * OK of the phone dialog is enabled only while a number is typed.
 */
public class CodeInputWatcher extends TextWatcherAdapter {
    public final SystemCourseActivity activity;
    public final Button button;

    public CodeInputWatcher(SystemCourseActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void afterTextChanged(Editable s) {
        button.setEnabled(s.toString().trim().length() > 0);
    }
}
