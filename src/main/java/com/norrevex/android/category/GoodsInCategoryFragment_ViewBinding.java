/*
 * Connects views in GoodsInCategoryFragment's layout to its list, sort bar and sort label fields,
 * and makes the sort label clickable. unbind clears these before the base class unbinds.
 */
package com.norrevex.android.category;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;
import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.ui.base.BaseFragment_ViewBinding;

import unnamed.SortLabelClickListener2;

public class GoodsInCategoryFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  public GoodsInCategoryFragment target3;

  public View clickableView;

  @UiThread
  public GoodsInCategoryFragment_ViewBinding(GoodsInCategoryFragment target3, View source) {
    super(target3, source);
    this.target3 = target3;

    target3.mGoodsListView = Utils.findRequiredViewAsType(source, R.id.goods_list_view, "field 'mGoodsListView'", RefreshLoadMoreListView.class);
    target3.mSortLayout = Utils.findRequiredView(source, R.id.sort_layout, "field 'mSortLayout'");
    // Unlike the V2 binding, the click target here is the label text, not the whole sort bar.
    clickableView = Utils.findRequiredView(source, R.id.sort_lable_text, "field 'mSortLabelText' and method 'clickSort'");
    // castView checks that the clicked view is a TextView before storing it as mSortLabelText.
    target3.mSortLabelText = Utils.castView(clickableView, R.id.sort_lable_text, "field 'mSortLabelText'", TextView.class);
    clickableView.setOnClickListener(new SortLabelClickListener2(this,target3));
  }

  @Override
  public void unbind() {
    GoodsInCategoryFragment target = this.target3;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target3 = null;

    target.mGoodsListView = null;
    target.mSortLayout = null;
    target.mSortLabelText = null;

    // The listener is removed before the reference is dropped, since it holds both this binding
    // and the fragment.
    clickableView.setOnClickListener(null);
    clickableView = null;

    super.unbind();
  }
}
