/*
 * Closes the given bottom dialog when the view is tapped. The SystemCourseActivity reference is
 * stored but not used by the click.
 */
package unnamed;

import com.norrevex.android.course.ui.SystemCourseActivity;

public class SystemCourseDismissListener implements android.view.View.OnClickListener {
    public final SystemCourseActivity activity;
    public final BottomDialog dialog;

    public SystemCourseDismissListener(SystemCourseActivity activity, BottomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View v) {
        dialog.dismiss();
    }

}
