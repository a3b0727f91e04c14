/*
 * Click handler for a bottom dialog: it marks a share as in progress on the activity, asks the
 * activity to post the poster to the timeline, then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.SystemCourseActivity;

public class CourseDialogClickListener2 implements View.OnClickListener {
    public final SystemCourseActivity activity;
    public final BottomDialog dialog;

    public CourseDialogClickListener2(SystemCourseActivity activity, BottomDialog dialog) {
        this.activity = activity;
        this.dialog= dialog;
    }

    @Override
    public void onClick(View view) {
        activity.shareInProgress = true;
        activity.sharePosterToTimeline();
        dialog.dismiss();
    }
}
