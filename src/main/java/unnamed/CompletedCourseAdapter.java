/*
 * Binds each CompletedCourse in the given list to an item_completed_course view, showing its cover
 * image and its name.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrevex.android.lib.widget.DraweeImageView;
import com.norrevex.android.model.CompletedCourse;
import com.norrevex.android.model.R;

import java.util.List;

/**
 * The completed courses on the personal card, in a horizontal row: cover and name.
 */
public class CompletedCourseAdapter extends BaseQuickAdapter<CompletedCourse, BaseViewHolder> {

    public CompletedCourseAdapter(List<CompletedCourse> courses) {
        super(R.layout.item_completed_course, courses);
    }

    /**
     * The placeholder is set before the URL, and a null cover is passed as an empty string.
     */
    @Override
    public void convert(BaseViewHolder helper, CompletedCourse item) {
        ((DraweeImageView) helper.getView(R.id.image)).setPlaceholderResource(R.drawable.course_cover_default)
                .setImageUrl(item.cover == null ? "" : item.cover);
        helper.setText(R.id.title, item.name);
    }
}
