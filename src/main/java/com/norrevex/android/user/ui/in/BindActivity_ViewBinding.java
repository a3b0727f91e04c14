/*
 * Adds BindActivity's ok and usePassword views to the shared base binding, each required and given
 * a click listener built from this binding and the activity; unbind detaches both and then
 * releases the base binding.
 */
package com.norrevex.android.user.ui.in;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;

import unnamed.BindOkClickListener;
import unnamed.BindUsePasswordClickListener;

public class BindActivity_ViewBinding extends BaseInActivity_ViewBinding {
  public BindActivity target;

  public View okView;

  public View usePasswordView;

  @UiThread
  public BindActivity_ViewBinding(BindActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Both views are required, so a layout missing either makes binding throw, and their fields
    // are never null in unbind.
    view = Utils.findRequiredView(source, R.id.ok, "method 'clickOK'");
    okView = view;
    view.setOnClickListener(new BindOkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.usePassword, "method 'clickUsePassword'");
    usePasswordView = view;
    view.setOnClickListener(new BindUsePasswordClickListener(this, target));
  }

  @Override
  public void unbind() {
    BindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind throws above instead of detaching listeners twice.
    this.target = null;

    okView.setOnClickListener(null);
    okView = null;
    usePasswordView.setOnClickListener(null);
    usePasswordView = null;

    super.unbind();
  }
}
