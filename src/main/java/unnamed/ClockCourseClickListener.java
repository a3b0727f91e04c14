/*
 * Click listener that hands every click, from whatever view, to the static
 * ClockCourseActivity.accessGoBack for the held activity.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ClockCourseActivity;

public class ClockCourseClickListener implements View.OnClickListener {
    public final ClockCourseActivity activity;

    public ClockCourseClickListener(ClockCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ClockCourseActivity.accessGoBack(activity);
    }
}
