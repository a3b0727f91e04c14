/*
 * Handles a click on a course label by opening CourseLabelActivity with that label as an extra,
 * then finishing any CourseLabelActivity and SystemCourseActivity screens held in their static
 * instance fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norrevex.android.course.ui.CourseLabelActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;

public class CourseLabelClickListener
        implements View.OnClickListener
{
    public final String courseLabel;
    public final CourseLabelContext owner;

    public CourseLabelClickListener(CourseLabelContext adapter, String str) {
        this.owner = adapter;
        this.courseLabel = str;
    }


    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(CourseLabelContext.getContext(this.owner), CourseLabelActivity.class);
        intent.putExtra("course_label", this.courseLabel);
        CourseLabelContext.getContext(this.owner).startActivity(intent);
        // startActivity only queues the launch, so an instance read here belongs to a screen
        // opened earlier, not to the one just started.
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
