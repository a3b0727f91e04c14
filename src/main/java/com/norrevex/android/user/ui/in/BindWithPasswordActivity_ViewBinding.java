/*
 * Adds BindWithPasswordActivity's ok and forget_password views to the shared base binding, making
 * both required and giving each a click listener built from this binding and the activity. unbind
 * clears the target first, detaches both listeners, then releases the base binding.
 */
package com.norrevex.android.user.ui.in;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;

import unnamed.BindWithPasswordOkClickListener;
import unnamed.ForgetPasswordClickListener;

public class BindWithPasswordActivity_ViewBinding extends BaseInActivity_ViewBinding {
  public BindWithPasswordActivity target;

  public View okView;

  public View forgetPasswordView;

  @UiThread
  public BindWithPasswordActivity_ViewBinding(BindWithPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the view, which is why unbind can use these
    // fields without null checks.
    view = Utils.findRequiredView(source, R.id.ok, "method 'clickOK'");
    okView = view;
    view.setOnClickListener(new BindWithPasswordOkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'clickForgetPassword'");
    forgetPasswordView = view;
    view.setOnClickListener(new ForgetPasswordClickListener(this, target));
  }

  @Override
  public void unbind() {
    BindWithPasswordActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    okView.setOnClickListener(null);
    okView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;

    super.unbind();
  }
}
