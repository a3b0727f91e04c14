/*
 * Confirm-click handler for a course bottom dialog: it closes the dialog first, then asks the
 * course activity to show its buy dialog.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.SystemCourseActivity;

public class CourseDialogConfirmListener implements View.OnClickListener {
    public final SystemCourseActivity activity;
    public final BottomDialog dialog;

    public CourseDialogConfirmListener(SystemCourseActivity activity, BottomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.showBuyDialog();
    }
}
