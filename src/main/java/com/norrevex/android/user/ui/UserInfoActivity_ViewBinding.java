/*
 * Attaches click listeners to the complete and privacy views after the base profile binding has
 * run, and keeps those views so unbind can detach them. unbind removes the two listeners before
 * running the parent unbind, and a second call throws because target is already null.
 */
package com.norrevex.android.user.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;

import unnamed.CompleteClickListener;
import unnamed.PrivacyClickListener;

public class UserInfoActivity_ViewBinding extends BaseUserInfoActivity_ViewBinding {
  public UserInfoActivity target;

  public View completeView;
  public View privacyView;

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Both ids are required, so a layout missing either one throws while binding.
    view = Utils.findRequiredView(source, R.id.complete, "method 'clickComplete'");
    completeView = view;
    view.setOnClickListener(new CompleteClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.privacy, "method 'clickPrivacy'");
    privacyView = view;
    view.setOnClickListener(new PrivacyClickListener(this, target));
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    completeView.setOnClickListener(null);
    completeView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;

    super.unbind();
  }
}
