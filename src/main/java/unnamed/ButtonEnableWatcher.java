/*
 * Text watcher that keeps a button enabled only while the watched text has some non-whitespace
 * content.
 */
package unnamed;

import android.text.Editable;
import android.widget.Button;

import com.norrevex.android.course.ui.SystemCourseActivity;

public class ButtonEnableWatcher extends TextWatcherAdapter {
        public final SystemCourseActivity activity;
        public final Button button;

        public ButtonEnableWatcher(SystemCourseActivity activity, Button button) {
            this.activity = activity;
            this.button = button;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Trimming first means input of only spaces, such as three blanks, counts as empty and
            // disables the button.
            this.button.setEnabled(editable.toString().trim().length() > 0);
        }
    }
