/*
 * Wires SecurityActivity to its layout. The two text fields are looked up by id, and each of the
 * four tappable rows gets a listener built from this binding and the activity. The row views are
 * kept in fields so unbind can detach their listeners. unbind clears everything once, then lets
 * the base binding release its own views.
 */
package com.norrevex.android.user.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

import unnamed.BindWechatClickListener;
import unnamed.LogOffClickListener;
import unnamed.ModifyMobileClickListener;
import unnamed.SecurityClickListener;

public class SecurityActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SecurityActivity target;

  public View modifyPasswordView;

  public View modifyMobileView;

  public View bindWechatView;

  public View logOffView;

  @UiThread
  public SecurityActivity_ViewBinding(final SecurityActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the view is missing; the quoted text names the field or method in that
    // error.
    target.mMobileText = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobileText'", TextView.class);
    target.mWechatLabel = Utils.findRequiredViewAsType(source, R.id.wechatLabel, "field 'mWechatLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modifyPassword, "method 'clickModifyPassword'");
    modifyPasswordView = view;
    // The listener holds both this binding and the target activity.
    view.setOnClickListener(new SecurityClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.modifyMobile, "method 'clickModifyMobile'");
    modifyMobileView = view;
    view.setOnClickListener(new ModifyMobileClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.bindWechat, "method 'clickBindWechat'");
    bindWechatView = view;
    view.setOnClickListener(new BindWechatClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.logOff, "method 'clickLogOff'");
    logOffView = view;
    view.setOnClickListener(new LogOffClickListener(this, target));
  }

  @Override
  public void unbind() {
    SecurityActivity target = this.target;
    // Calling unbind twice throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobileText = null;
    target.mWechatLabel = null;

    // Each listener is removed before its view reference is dropped, so the views no longer point
    // back at the activity through their listeners.
    modifyPasswordView.setOnClickListener(null);
    modifyPasswordView = null;
    modifyMobileView.setOnClickListener(null);
    modifyMobileView = null;
    bindWechatView.setOnClickListener(null);
    bindWechatView = null;
    logOffView.setOnClickListener(null);
    logOffView = null;

    super.unbind();
  }
}
