/*
 * Copies the text of the clock course activity's phone input field to the clipboard, then
 * dismisses the given bottom dialog.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ClockCourseActivity;

public class ClockCourseClickListener2 implements View.OnClickListener {

    public final ClockCourseActivity activity;
    public final BottomDialog dialog;

    public ClockCourseClickListener2(ClockCourseActivity activity, BottomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The field is read at click time, so an empty field passes an empty string.
        NetworkUtils2.copyToClipboard(activity, ClockCourseActivity.getPhoneInput(activity).getText().toString());
        dialog.dismiss();
    }
}
