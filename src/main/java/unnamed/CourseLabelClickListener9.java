/*
 * Click handler for one course label. It marks the adapter's current item as clicked and opens
 * CourseLabelActivity with the label under the "course_label" extra. It then finishes any screens
 * already recorded in the static instance fields of CourseLabelActivity and SystemCourseActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norrevex.android.course.ui.CourseLabelActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;

/**
 * @description: onclick of the labels
 */
public class CourseLabelClickListener9 implements View.OnClickListener {
    public final String label;
    public final CourseAdapter host;

    public CourseLabelClickListener9(CourseAdapter host, String label) {
        this.host = host;
        this.label = label;
    }

    @Override public void onClick(View v) {
        host.item.isClick = true;
        Intent intent = new Intent(CourseAdapter.getContext(host), CourseLabelActivity.class);
        intent.putExtra("course_label", label);
        CourseAdapter.getActivity(host).startActivity(intent);
        // Either static instance may be null. Each non-null one is finished after the new label
        // screen has been requested.
        final Activity labelActivity = CourseLabelActivity.instance;
        if (labelActivity != null) {
            labelActivity.finish();
        }
        final Activity courseActivity = SystemCourseActivity.instance;
        if (courseActivity != null) {
            courseActivity.finish();
        }
    }
}
