/*
 * Opens CourseLabelActivity for the captured label. It then finishes the CourseLabelActivity and
 * SystemCourseActivity objects held in their static instance fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.norrevex.android.course.ui.CourseLabelActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;

public class CourseLabelClickListener7 implements android.view.View.OnClickListener {
    public final CourseListAdapter2 host;
    public final String label;

    public CourseLabelClickListener7(CourseListAdapter2 host, String label) {
        this.host = host;
        this.label = label;
    }

    @Override
    public void onClick(android.view.View v) {
        Intent intent = new Intent(CourseListAdapter2.getContext(host), CourseLabelActivity.class);
        intent.putExtra("course_label", label);
        CourseListAdapter2.getContext(host).startActivity(intent);
        // Each static instance is null-checked before finish, so a screen with no stored instance
        // is skipped.
        Activity activity = CourseLabelActivity.instance;
        if (activity != null) {
            activity.finish();
        }
        activity = SystemCourseActivity.instance;
        if (activity != null) {
            activity.finish();
        }
    }
}
