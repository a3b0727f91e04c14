/*
 * Wires the OK button of a SetPasswordActivity to a click listener that holds this binding and the
 * target, and removes that listener in unbind. The BaseInActivity binding superclass binds the
 * target's other views.
 */
package com.norrevex.android.user.ui.in;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;

import unnamed.OkClickListener;

public class SetPasswordActivity_ViewBinding extends BaseInActivity_ViewBinding {
  public SetPasswordActivity target;

  public View viewOk;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ok, "method 'clickOK'");
    viewOk = view;
    view.setOnClickListener(new OkClickListener(this, target));
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewOk.setOnClickListener(null);
    viewOk = null;

    super.unbind();
  }
}
