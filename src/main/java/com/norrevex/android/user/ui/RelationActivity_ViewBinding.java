/*
 * Connects RelationActivity's tab strip and pager fields to views in the inflated layout, and
 * releases them again. The constructor finds the views in source, so they must already be
 * inflated. unbind reverses this exactly once.
 */
package com.norrevex.android.user.ui;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

public class RelationActivity_ViewBinding extends BaseActivity_ViewBinding {
  public RelationActivity target;

  @UiThread
  public RelationActivity_ViewBinding(RelationActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RelationActivity target = this.target;
    // A second unbind fails fast here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
