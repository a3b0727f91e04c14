/*
 * Adds the complete button to the base user-info binding. The constructor finds the view by id and
 * attaches a click listener built from this binding and the activity. unbind detaches that
 * listener and drops the view before the base unbind runs.
 */
package com.norrevex.android.user.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;

import unnamed.CompleteClickListener2;

public class InputUserInfoActivity_ViewBinding extends BaseUserInfoActivity_ViewBinding {
  public InputUserInfoActivity target;

  public View completeView;

  @UiThread
  public InputUserInfoActivity_ViewBinding(InputUserInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.complete, "method 'clickComplete'");
    completeView = view;
    view.setOnClickListener(new CompleteClickListener2(this, target));
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listener built with the activity is detached along with the view reference.
    completeView.setOnClickListener(null);
    completeView = null;

    super.unbind();
  }
}
