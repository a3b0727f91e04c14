package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrevex.android.R;
import com.norrevex.android.model.Course;

import java.util.List;

/**
 * A list of courses, given as Course or as CourseItem2 (a course under an optional section label):
 * each course's title, then its label or its community. A tap on a row posts the Course.
 */
public class CourseListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public CourseListAdapter(List<?> data) {
        super(R.layout.item_bbs_subject, (List<Object>) data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        CourseItem2 courseItem = item instanceof CourseItem2 ? (CourseItem2) item : new CourseItem2((Course) item);
        helper.setText(R.id.title, courseItem.course.title);
        helper.setText(R.id.text_info, courseItem.label != null ? courseItem.label : courseItem.course.communityName);
        helper.getConvertView().setOnClickListener(new CourseClickListener(this, courseItem.course));
    }

    public static class CourseItem2 {
        public Course course;
        public String label;

        public CourseItem2(Course course) {
            this.course = course;
        }

        public CourseItem2(Course course, String label) {
            this.course = course;
            this.label = label;
        }
    }
}
