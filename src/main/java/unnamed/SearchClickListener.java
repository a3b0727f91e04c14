/*
 * Butter Knife debouncing click handler that calls the categories activity's clickSearch. The base
 * class drops rapid repeat clicks before doClick is reached.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.category.GoodsCategoriesV2Activity;
import com.norrevex.android.category.GoodsCategoriesV2Activity_ViewBinding;

public class SearchClickListener extends DebouncingOnClickListener {
  public final GoodsCategoriesV2Activity_ViewBinding binding;
  public final GoodsCategoriesV2Activity activity;

  public SearchClickListener(GoodsCategoriesV2Activity_ViewBinding binding,
      GoodsCategoriesV2Activity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p) {
    this.activity.clickSearch();
  }
}
