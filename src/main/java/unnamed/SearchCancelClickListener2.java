/*
 * ButterKnife click listener for the search screen's cancel view that calls the activity's
 * clickCancel.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.home.ui.SearchActivity;
import com.norrevex.android.home.ui.SearchActivity_ViewBinding;

public class SearchCancelClickListener2 extends DebouncingOnClickListener
{
  public final SearchActivity_ViewBinding binding;
  public final SearchActivity activity;
  
  public SearchCancelClickListener2(SearchActivity_ViewBinding viewBinding, SearchActivity searchActivity)
  {
    binding = viewBinding;
    activity = searchActivity;
  }
  
  /**
   * DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so clickCancel
   * runs once per accepted click.
   */
  public void doClick(View view)
  {
    activity.clickCancel();
  }
}
