package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.norrevex.android.model.CourseCategory;
import com.norrevex.android.ui.WebViewActivityV2;

/**
 * The "more" link of a course series on the all-courses tab: opens the series' page, when it has
 * one.
 */
public class MoreClickListener implements View.OnClickListener {
    public final CourseCategoryAdapter2 adapter;
    public final CourseCategory category;

    public MoreClickListener(CourseCategoryAdapter2 adapter, CourseCategory category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(category.jump_url)) {
            WebViewActivityV2.startWebview(CourseCategoryAdapter2.accessActivity(adapter), category.jump_url);
        }
    }
}
