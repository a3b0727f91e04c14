/*
 * Connects WeiKeCategoriesActivity's tab layout, pager and ad panel views to its fields. unbind
 * nulls them before the base class unbinds.
 */
package com.norrevex.android.category;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

public class WeiKeCategoriesActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  public WeiKeCategoriesActivity target4;

  @UiThread
  public WeiKeCategoriesActivity_ViewBinding(WeiKeCategoriesActivity target4, View source) {
    super(target4, source);
    this.target4 = target4;

    // findRequiredViewAsType throws when a view is missing or has the wrong type, so every field
    // here is set or construction fails.
    target4.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target4.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target4.adTitleTextView = Utils.findRequiredViewAsType(source, R.id.ad_title, "field 'adTitleTextView'", TextView.class);
    target4.adSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.ad_subtitle, "field 'adSubtitleTextView'", TextView.class);
    target4.adJumpButton = Utils.findRequiredViewAsType(source, R.id.ad_jump_button, "field 'adJumpButton'", Button.class);
    target4.adPanel = Utils.findRequiredViewAsType(source, R.id.ad_panel, "field 'adPanel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WeiKeCategoriesActivity target = this.target4;
    // Rejects a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target4 = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.adTitleTextView = null;
    target.adSubtitleTextView = null;
    target.adJumpButton = null;
    target.adPanel = null;

    super.unbind();
  }
}
