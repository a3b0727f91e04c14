/*
 * Click listener that posts the bound course object to the default event bus, so its subscribers
 * handle the tap.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.model.HomeActivityCourse;

import org.greenrobot.eventbus.EventBus;

public class CourseItemClickListener implements View.OnClickListener {
    public final HomeCourseAdapter owner;
    public final HomeActivityCourse course;

    public CourseItemClickListener(HomeCourseAdapter owner, HomeActivityCourse course) {
        this.owner = owner;
        this.course = course;
    }

    @Override
    public void onClick(View v) {
        // Only subscribers registered for the course's type receive it; if there are none, the
        // post reaches no handler.
        EventBus.getDefault().post(this.course);
    }
}
