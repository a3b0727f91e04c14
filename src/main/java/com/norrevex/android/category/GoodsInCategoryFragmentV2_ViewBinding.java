/*
 * Connects views in the V2 fragment's layout to its fields and attaches a click listener to the
 * sort bar. unbind clears these fields and that listener before the base class clears its own.
 */
package com.norrevex.android.category;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;
import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.ui.base.BaseFragment_ViewBinding;

import unnamed.SortLayoutClickListener;

public class GoodsInCategoryFragmentV2_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  public GoodsInCategoryFragmentV2 target2;

  public View clickableView;

  @UiThread
  public GoodsInCategoryFragmentV2_ViewBinding(GoodsInCategoryFragmentV2 target2, View source) {
    super(target2, source);
    this.target2 = target2;

    target2.mGoodsListView = Utils.findRequiredViewAsType(source, R.id.goods_list_view, "field 'mGoodsListView'", RefreshLoadMoreListView.class);
    // The sort bar is looked up once and used both as the mSortLayout field and as the click
    // target. The reference is kept so unbind can detach its listener.
    clickableView = Utils.findRequiredView(source, R.id.sort_layout, "field 'mSortLayout' and method 'clickSort'");
    target2.mSortLayout = clickableView;
    clickableView.setOnClickListener(new SortLayoutClickListener(this,target2));
    target2.mSortLabelText = Utils.findRequiredViewAsType(source, R.id.sort_lable_text, "field 'mSortLabelText'", TextView.class);
    target2.mSelectUp = Utils.findRequiredViewAsType(source, R.id.sort_select_up, "field 'mSelectUp'", ImageView.class);
    target2.mSelectDown = Utils.findRequiredViewAsType(source, R.id.sort_select_down, "field 'mSelectDown'", ImageView.class);
    target2.mSortDefaultImage = Utils.findRequiredViewAsType(source, R.id.sort_default_icon, "field 'mSortDefaultImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsInCategoryFragmentV2 target = this.target2;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    target.mGoodsListView = null;
    target.mSortLayout = null;
    target.mSortLabelText = null;
    target.mSelectUp = null;
    target.mSelectDown = null;
    target.mSortDefaultImage = null;

    // The listener holds this binding and the fragment, so it is removed before the view reference
    // is dropped.
    clickableView.setOnClickListener(null);
    clickableView = null;

    super.unbind();
  }
}
