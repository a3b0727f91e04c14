/*
 * Ties GoodsCategoriesActivity's list and container fields to their views by id, and sets them
 * back to null on unbind.
 */
package com.norrevex.android.category;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

public class GoodsCategoriesActivity_ViewBinding extends BaseActivity_ViewBinding {
  public GoodsCategoriesActivity target;

  @UiThread
  public GoodsCategoriesActivity_ViewBinding(GoodsCategoriesActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // stated type, and the text names the field in that error.
    target.mCategoryListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mCategoryListView'", RecyclerView.class);
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoodsCategoriesActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoryListView = null;
    target.mFragmentContainer = null;

    super.unbind();
  }
}
