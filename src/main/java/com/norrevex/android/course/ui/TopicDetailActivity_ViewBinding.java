/*
 * Binds a TopicDetailActivity's bottom sheet and toolbar from a source view after the base binding
 * has run, and clears them again in unbind. The constructor must run before unbind, and unbind may
 * run only once, because a second call finds the stored target already null and throws.
 */
package com.norrevex.android.course.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

public class TopicDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  public TopicDetailActivity target;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'mBottomSheet'", BottomSheetLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TopicDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomSheet = null;
    target.toolbar = null;

    super.unbind();
  }
}
