/*
 * Closes the given bottom dialog when the view is tapped. The activity reference is stored but not
 * used by the click.
 */
package unnamed;

import com.norrevex.android.course.ui.ClockCourseActivity;

public class ClockCourseDismissListener implements android.view.View.OnClickListener {
    public final ClockCourseActivity activity;
    public final BottomDialog dialog;

    public ClockCourseDismissListener(ClockCourseActivity activity, BottomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View v) {
        dialog.dismiss();
    }

}
