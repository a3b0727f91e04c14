/*
 * Click listener for a course category item: when the category has a non-empty jump_url, it opens
 * that URL in WebViewActivityV2, using the activity obtained through the adapter's host.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.norrevex.android.model.CourseCategory;
import com.norrevex.android.ui.WebViewActivityV2;

public class CategoryClickListener implements View.OnClickListener {
    public final CourseCategory category;
    public final CourseCategoryAdapter owner;

    public CategoryClickListener(CourseCategoryAdapter courseCategoryAdapter, CourseCategory courseCategory) {
        this.owner = courseCategoryAdapter;
        this.category = courseCategory;
    }

    @Override
    public void onClick(View view) {
        // A null or empty jump_url makes the click do nothing, since TextUtils.isEmpty treats both
        // as empty.
        if (!TextUtils.isEmpty(this.category.jump_url)) {
            WebViewActivityV2.startWebview(CourseCategoryAdapter2.accessActivity(this.owner.host), this.category.jump_url);
        }
    }
}
