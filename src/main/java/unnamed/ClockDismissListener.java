/*
 * Click listener for a bottom dialog on the clock course screen that first dismisses the dialog
 * and then asks the activity to show its edit dialog.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ClockCourseActivity;

public class ClockDismissListener implements View.OnClickListener {
    public final ClockCourseActivity activity;
    public final BottomDialog dialog;

    public ClockDismissListener(ClockCourseActivity activity, BottomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ClockCourseActivity.accessShowEditDialog(activity);
    }
}
