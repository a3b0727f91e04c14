/*
 * Wires the password and mobile views of the verify-type screen to their click handlers and keeps
 * both views so unbind can remove the listeners. No fields are written into the activity, so
 * unbind only detaches listeners before the parent's unbind, and a second call throws because
 * target is null.
 */
package com.norrevex.android.user.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

import unnamed.VerifyTypePasswordClickListener;
import unnamed.MobileVerifyClickListener;

public class VerifyTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  public VerifyTypeActivity target;

  public View passwordView;
  public View mobileView;

  @UiThread
  public VerifyTypeActivity_ViewBinding(final VerifyTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Both ids are required, so a layout missing either one fails while binding; each listener
    // object receives this binding and the activity.
    view = Utils.findRequiredView(source, R.id.password_btn, "method 'clickPassword'");
    passwordView = view;
    view.setOnClickListener(new VerifyTypePasswordClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mobile, "method 'clickMobile'");
    mobileView = view;
    view.setOnClickListener(new MobileVerifyClickListener(this, target));
  }

  @Override
  public void unbind() {
    VerifyTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    passwordView.setOnClickListener(null);
    passwordView = null;
    mobileView.setOnClickListener(null);
    mobileView = null;

    super.unbind();
  }
}
