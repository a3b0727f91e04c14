/*
 * Opens the course label screen for the stored label, then finishes any course label and system
 * course screens reachable through their static instance fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norrevex.android.course.ui.CourseLabelActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;

public class CourseLabelClickListener6 implements View.OnClickListener {

    public final CourseListAdapter2 host;
    public final String label;

    public CourseLabelClickListener6(CourseListAdapter2 host, String label) {
        this.host = host;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(CourseListAdapter2.getContext(host), CourseLabelActivity.class);
        intent.putExtra("course_label", label);
        CourseListAdapter2.getContext(host).startActivity(intent);

        // 关闭课程标签页面
        Activity labelActivity = CourseLabelActivity.instance;
        if (labelActivity != null) {
            labelActivity.finish();
        }

        // 关闭系统课程页面
        Activity systemCourseActivity = SystemCourseActivity.instance;
        if (systemCourseActivity != null) {
            systemCourseActivity.finish();
        }
    }
}
