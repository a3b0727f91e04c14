package unnamed;

import android.view.View;

import com.norrevex.android.model.Course;

import org.greenrobot.eventbus.EventBus;

public class CourseClickListener implements View.OnClickListener {
    public final CourseListAdapter adapter;
    public final Course course;

    public CourseClickListener(CourseListAdapter adapter, Course course) {
        this.adapter = adapter;
        this.course = course;
    }

    /**
     * Does not navigate itself. It posts the Course on EventBus and leaves the response to
     * subscribers.
     */
    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(course);
    }
}
