/*
 * Binds each PersonalCourse to an item_personal_course row through BaseQuickAdapter, which
 * inflates the layout and calls convert once per item it displays.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrevex.android.lib.widget.DraweeImageView;
import com.norrevex.android.model.PersonalCourse;
import com.norrevex.android.model.R;

import java.util.List;

/**
 * The courses studied, listed on the personal card: cover, name and how far the study has got.
 */
public class PersonalCourseAdapter extends BaseQuickAdapter<PersonalCourse, BaseViewHolder> {

    public PersonalCourseAdapter(List<PersonalCourse> courses) {
        super(R.layout.item_personal_course, courses);
    }

    /**
     * The placeholder is set before the URL, and a null cover is passed as an empty string so
     * setImageUrl never receives null.
     */
    @Override
    public void convert(BaseViewHolder helper, PersonalCourse item) {
        ((DraweeImageView) helper.getView(R.id.image)).setPlaceholderResource(R.drawable.course_cover_default)
                .setImageUrl(item.cover == null ? "" : item.cover);
        helper.setText(R.id.title, item.name);
        // studyPercent is rounded to a whole number before display, so 42.6 shows as "已学43%".
        helper.setText(R.id.progress, "已学" + Math.round(item.studyPercent) + "%");
    }
}
