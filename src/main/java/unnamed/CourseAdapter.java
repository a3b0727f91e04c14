/*
 * Reuses CourseListAdapter2's card binding for the label screen. convert lets the parent draw the
 * card first, then sets the image's click to post a CourseClickEvent on the default EventBus. It
 * also gives up to two label containers a CourseLabelClickListener9 for their label. The static
 * getActivity returns the held screen.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norrevex.android.R;
import com.norrevex.android.course.ui.CourseLabelActivity;
import com.norrevex.android.model.CourseItem;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The course cards of the courses-by-label screen: drawn as the home course cards, but a tapped
 * card posts a CourseClickEvent for that screen and a tapped label opens that label's courses.
 */
public class CourseAdapter extends CourseListAdapter2 {
    /**
     * Named item, but it holds the label screen's activity; getActivity returns it.
     */
    public final CourseLabelActivity item;

    public CourseAdapter(List<CourseItem> data, CourseLabelActivity activity) {
        super(data);
        this.item = activity;
    }

    public static Activity getActivity(CourseAdapter adapter) {
        return adapter.item;
    }

    @Override
    public void convert(BaseViewHolder helper, final CourseItem course) {
        super.convert(helper, course);
        // Set after super.convert, so this listener replaces any the parent put on the image.
        helper.getView(R.id.container_home_course_v2_img_01).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CourseClickEvent(course));
            }
        });
        // With a null label list, the label containers are left as the parent bound them.
        if (course.labels != null) {
            // Only the first two labels get a listener: index 0 goes to label1_container and index
            // 1 to label2_container. A course with 5 labels binds two; a course with 1 label binds
            // label1 only.
            for (int i = 0; i < course.labels.size() && i < 2; i++) {
                helper.getView(i == 0 ? R.id.label1_container : R.id.label2_container)
                        .setOnClickListener(new CourseLabelClickListener9(this, course.labels.get(i)));
            }
        }
    }

    public static class CourseClickEvent {
        public final CourseItem courseItem;

        public CourseClickEvent(CourseItem courseItem) {
            this.courseItem = courseItem;
        }
    }
}
