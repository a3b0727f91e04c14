/*
 * On click, passes the activity to NetworkUtils2.hideKeyboard and then dismisses the bottom
 * dialog, in that order.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.norrevex.android.course.ui.SystemCourseActivity;

public class InputDialogConfirmListener implements View.OnClickListener {
    public final SystemCourseActivity activity;
    public final EditText editText;
    public final BottomDialog dialog;

    public InputDialogConfirmListener(SystemCourseActivity systemCourseActivity, EditText editText, BottomDialog dialogHolder) {
        this.activity = systemCourseActivity;
        this.editText = editText;
        this.dialog = dialogHolder;
    }

    @Override
    public void onClick(View v) {
        NetworkUtils2.hideKeyboard(this.activity);
        this.dialog.dismiss();
    }
}
