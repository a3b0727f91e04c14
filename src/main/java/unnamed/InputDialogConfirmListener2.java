/*
 * Confirm handler for a bottom dialog that hides the soft keyboard for the activity and then
 * dismisses the dialog. The edit text's content is not read here.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.norrevex.android.course.ui.ClockCourseActivity;

public class InputDialogConfirmListener2 implements View.OnClickListener {

    private final ClockCourseActivity activity;
    private final EditText editText;
    private final BottomDialog dialog;

    public InputDialogConfirmListener2(ClockCourseActivity activity, EditText edit, BottomDialog dialog) {
        this.activity = activity;
        this.editText = edit;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NetworkUtils2.hideKeyboard(activity);
        dialog.dismiss();
    }
}
