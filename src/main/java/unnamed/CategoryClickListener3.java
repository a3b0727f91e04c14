/*
 * Click handler for one category of the all-courses tab: opens the goods categories screen with
 * that category's id, then logs a click event.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norrevex.android.category.GoodsCategoriesV2Activity;
import com.norrevex.android.model.CourseCategoryIndex;
import com.norrevex.android.study.ui.CourseCategoryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A category of the all-courses tab: opens the course centre on that category.
 */
public class CategoryClickListener3 implements View.OnClickListener {
    public final CourseCategoryFragment fragment;
    public final CourseCategoryIndex.CategoryItem category;
    public final int position;

    public CategoryClickListener3(CourseCategoryFragment fragment, CourseCategoryIndex.CategoryItem category, int position) {
        this.fragment = fragment;
        this.category = category;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), GoodsCategoriesV2Activity.class);
        intent.putExtra("categoryId", category.id);
        fragment.startActivity(intent);
        // The event attributes are ordered as category id, then row position as text.
        List<String> values = new ArrayList<>();
        values.add(category.id);
        values.add(String.valueOf(position));
        fragment.getBaseActivity().uploadEventWithAttributes("app-sorts-category-click", "Sort", values);
    }
}
