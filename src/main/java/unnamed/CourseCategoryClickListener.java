/*
 * Handles a tap on a course category row. It logs an analytics event with the category's goods id
 * and, when that id is positive, opens the product page through SystemCourseActivity.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.model.CourseCategory;
import com.norrevex.android.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CourseCategoryClickListener implements View.OnClickListener {
    public final CourseCategoryAdapter3 host;
    public final CourseCategory category;

    public CourseCategoryClickListener(CourseCategoryAdapter3 host, CourseCategory category) {
        this.host = host;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        // The parsed id is logged as it is, and only a value above zero leads to navigation, so an
        // id of 0 or below is tracked but opens nothing.
        int goodsId = CommonUtils.parseIntSafe(category.goodsId);
        List<String> label  = new ArrayList<>();
        label.add("858d4dcfbc128316");
        label.add(String.valueOf(goodsId));
        ((BaseActivity) host.mContext).uploadEventWithAttributes("app-sorts-list-goods-click", "Sort", label);
        if (goodsId > 0) {
            SystemCourseActivity.startProduct(host.mContext, goodsId, "858d4dcfbc128316", "");
        }
    }
}
