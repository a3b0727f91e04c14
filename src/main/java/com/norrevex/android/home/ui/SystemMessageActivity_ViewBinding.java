/*
 * Ties the notification bar and its two buttons to the activity when constructed, and undoes this
 * in unbind, on top of the bindings its base class makes. Each click listener is built with both
 * this binding and the activity.
 */
package com.norrevex.android.home.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseCommonListActivity_ViewBinding;

import unnamed.NotifyBarCloseClickListener;
import unnamed.SearchClickListener5;

/**
 * The notification banner above the message list: the bar itself, its "open" button (system
 * notification settings) and its close button.
 */
public class SystemMessageActivity_ViewBinding extends BaseCommonListActivity_ViewBinding {
  public SystemMessageActivity target;

  public View viewOpen;

  public View viewClose;

  @UiThread
  public SystemMessageActivity_ViewBinding(SystemMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife throws if a required id is missing from source, and the quoted text names the
    // field or method in that error.
    target.messageHeadLayout = Utils.findRequiredViewAsType(source, R.id.common_notify_bar, "field 'messageHeadLayout'", LinearLayout.class);
    viewOpen = Utils.findRequiredView(source, R.id.btn_out, "method 'clickSearch'");
    viewOpen.setOnClickListener(new SearchClickListener5(this, target));
    viewClose = Utils.findRequiredView(source, R.id.close, "method 'closeNotifyBar'");
    viewClose.setOnClickListener(new NotifyBarCloseClickListener(this, target));
  }

  @Override
  public void unbind() {
    SystemMessageActivity target = this.target;
    // A null target marks the binding as released, so a second unbind fails here instead of
    // clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageHeadLayout = null;

    viewOpen.setOnClickListener(null);
    viewOpen = null;
    viewClose.setOnClickListener(null);
    viewClose = null;

    super.unbind();
  }
}
