/*
 * Binds GoodsCategoriesV2Activity's tab layout and pager fields to their views and routes clicks
 * on the search view through SearchClickListener; unbind undoes both.
 */
package com.norrevex.android.category;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

import unnamed.SearchClickListener;

public class GoodsCategoriesV2Activity_ViewBinding extends BaseActivity_ViewBinding {
  public GoodsCategoriesV2Activity target;

  public View searchButton;

  @UiThread
  public GoodsCategoriesV2Activity_ViewBinding(final GoodsCategoriesV2Activity target, View source) {
    super(target, source);

    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_layout_tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // The description string names clickSearch and appears in the error thrown if the view is
    // absent from the layout.
    searchButton = Utils.findRequiredView(source, R.id.iv_search, "method 'clickSearch'");
    // The listener holds both this binding and the activity until unbind removes it.
    searchButton.setOnClickListener(new SearchClickListener(this, target));
  }

  @Override
  public void unbind() {
    GoodsCategoriesV2Activity target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // listener and, through it, the activity.
    searchButton.setOnClickListener(null);
    searchButton = null;

    super.unbind();
  }
}
