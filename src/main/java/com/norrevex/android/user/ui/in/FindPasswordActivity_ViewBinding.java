/*
 * Adds FindPasswordActivity's required ok view to the shared base binding with a click listener
 * built from this binding and the activity, and removes that listener in unbind before releasing
 * the base binding.
 */
package com.norrevex.android.user.ui.in;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;

import unnamed.FindPasswordOkClickListener;

public class FindPasswordActivity_ViewBinding extends BaseInActivity_ViewBinding {
  public FindPasswordActivity target;

  public View okView;

  @UiThread
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Binding throws if the layout has no ok view, so okView is never null in unbind.
    view = Utils.findRequiredView(source, R.id.ok, "method 'clickOK'");
    okView = view;
    view.setOnClickListener(new FindPasswordOkClickListener(this, target));
  }

  @Override
  public void unbind() {
    FindPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    okView.setOnClickListener(null);
    okView = null;

    super.unbind();
  }
}
