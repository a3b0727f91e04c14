/*
 * Binds PhotoGalleryActivity2's pager and indicator from a root view and clears them again on
 * unbind.
 */
package com.norrevex.android.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

import me.relex.circleindicator.CircleIndicator;

public class PhotoGalleryActivity2_ViewBinding extends BaseActivity_ViewBinding {
  public PhotoGalleryActivity2 target;

  @UiThread
  public PhotoGalleryActivity2_ViewBinding(PhotoGalleryActivity2 target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups are required: a missing id or a view of another class throws, naming the field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PhotoGalleryActivity2 target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIndicator = null;

    super.unbind();
  }
}
