/*
 * Opens the course-label screen for one label when a view is clicked, then closes any course-label
 * or system-course screen still held in those activities' static instance fields.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norrevex.android.course.ui.CourseLabelActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;

public class CourseLabelClickListener11 implements android.view.View.OnClickListener {
    public final CourseLabelContext host;
    public final String label;

    public CourseLabelClickListener11(CourseLabelContext host, String label) {
        this.host = host;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(CourseLabelContext.getContext(host), CourseLabelActivity.class);
        intent.putExtra("course_label", label);
        CourseLabelContext.getContext(host).startActivity(intent);
        // startActivity only queues the launch and returns at once, so the finish calls run after
        // the new screen has been requested; each null check skips a screen type with no instance
        // set.
        if (CourseLabelActivity.instance != null) {
            CourseLabelActivity.instance.finish();
        }
        if (SystemCourseActivity.instance != null) {
            SystemCourseActivity.instance.finish();
        }
    }
}
