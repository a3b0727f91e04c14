/*
 * Binds LogOffActivity's mobile TextView field and its verify button. The button gets a click
 * listener built from this binding and the activity. unbind clears the field, detaches the
 * listener and drops the view, and throws IllegalStateException if called a second time.
 */
package com.norrevex.android.user.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

import unnamed.VerifyClickListener;

public class LogOffActivity_ViewBinding extends BaseActivity_ViewBinding {
  public LogOffActivity target;

  public View verifyView;

  @UiThread
  public LogOffActivity_ViewBinding(LogOffActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mCurrentMobileText = Utils.findRequiredViewAsType(source, R.id.current_mobile, "field 'mCurrentMobileText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verify, "method 'verifyAccount'");
    verifyView = view;
    // The lookup description ties this view to verifyAccount, and the listener receives both this
    // binding and the activity.
    view.setOnClickListener(new VerifyClickListener(this, target));
  }

  @Override
  public void unbind() {
    LogOffActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCurrentMobileText = null;

    verifyView.setOnClickListener(null);
    verifyView = null;

    super.unbind();
  }
}
