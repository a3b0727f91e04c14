/*
 * Opens the label page for a course label, then finishes any label or product page already open,
 * found through their static instance fields. The second constructor takes its context from a card
 * adapter.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norrevex.android.course.ui.CourseLabelActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;

/**
 * A card's first course label: opens the courses with that label, and closes the label or product
 * page that was open before.
 */
public class FirstLabelClickListener implements View.OnClickListener {
    public final Context context;
    public final String label;

    public FirstLabelClickListener(Context context, String label) {
        this.context = context;
        this.label = label;
    }

    public FirstLabelClickListener(CourseCardAdapter adapter, String label) {
        this(CourseCardAdapter.getCardContext(adapter), label);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, CourseLabelActivity.class);
        intent.putExtra("course_label", label);
        context.startActivity(intent);
        // startActivity only queues the launch, so at this point instance still refers to the page
        // that was open before, not the one just requested.
        if (CourseLabelActivity.instance != null) {
            CourseLabelActivity.instance.finish();
        }
        if (SystemCourseActivity.instance != null) {
            SystemCourseActivity.instance.finish();
        }
    }
}
