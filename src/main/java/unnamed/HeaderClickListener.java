/*
 * Handles a tap on a course row of the course category adapter. It uploads an analytics event with
 * a fixed source tag and the parsed goods id, then opens the product page when that id is
 * positive. The adapter supplies the host activity through CourseCategoryAdapter2.accessActivity,
 * which is cast to BaseActivity for the upload.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.model.CourseCategory;
import com.norrevex.android.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A course row of the all-courses tab: reports the click and opens the course's product page.
 */
public class HeaderClickListener implements View.OnClickListener {
    public final CourseCategoryAdapter2 adapter;
    public final CourseCategory category;

    public HeaderClickListener(CourseCategoryAdapter2 adapter, CourseCategory category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        int goodsId = CommonUtils.parseIntSafe(category.goodsId);
        List<String> values = new ArrayList<>();
        values.add("858d4dcfbc128316");
        // The attributes go in the order tag then id: goodsId "42" gives [tag, "42"]. The same tag
        // string is handed to startProduct below.
        values.add(String.valueOf(goodsId));
        ((BaseActivity) CourseCategoryAdapter2.accessActivity(adapter)).uploadEventWithAttributes("app-sorts-list-goods-click", "Sort", values);
        // The event above is uploaded for every tap, and only a positive id opens the product
        // page, so a row whose id parses to 0 or less is logged but opens nothing.
        if (goodsId > 0) {
            SystemCourseActivity.startProduct(CourseCategoryAdapter2.accessActivity(adapter), goodsId, "858d4dcfbc128316", "");
        }
    }
}
