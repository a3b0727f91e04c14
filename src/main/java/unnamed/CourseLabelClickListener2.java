/*
 * Opens the course label screen for the clicked label. It then finishes any existing label screen
 * or system-course screen found through their static instance fields.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norrevex.android.course.ui.CourseLabelActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;

public class CourseLabelClickListener2 implements View.OnClickListener {

    public final CourseLabelContext host;
    public final String courseLabel;

    public CourseLabelClickListener2(CourseLabelContext host, String courseLabel) {
        this.host = host;
        this.courseLabel = courseLabel;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(CourseLabelContext.getContext(host), CourseLabelActivity.class);
        intent.putExtra("course_label", this.courseLabel);
        CourseLabelContext.getContext(host).startActivity(intent);
        // startActivity returns before the new screen is created, so the instance checked here is
        // one that was already open, not the screen just started.
        if(CourseLabelActivity.instance != null) {
            CourseLabelActivity.instance.finish();
        }
        if(SystemCourseActivity.instance != null) {
            SystemCourseActivity.instance.finish();
        }
    }
}
