/*
 * Binds the full-comment screen's views into FullCommentActivity fields and attaches its
 * send-click and empty-area touch handlers, then undoes all of it in unbind. The constructor runs
 * on the UI thread with the inflated root view. unbind may run only once: a second call throws
 * because activity is already null.
 */
package com.norrevex.android.message.ui;

import android.annotation.SuppressLint;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

import unnamed.FullCommentTouchListener;
import unnamed.SendClickListener;

public class FullCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  public FullCommentActivity activity;

  public View sendButtonView;

  public View emptyView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public FullCommentActivity_ViewBinding(final FullCommentActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.mInputLayout = Utils.findRequiredView(source, R.id.input_layout, "field 'mInputLayout'");
    activity.mInputEdit = Utils.findRequiredViewAsType(source, R.id.input, "field 'mInputEdit'", EditText.class);
    // Butterknife reports this description string if the layout lacks send_button. The view is
    // also kept in a field here so unbind can detach its listener.
    sendButtonView = Utils.findRequiredView(source, R.id.send_button, "field 'mInputSendButton' and method 'clickSend'");
    activity.mInputSendButton = sendButtonView;
    sendButtonView.setOnClickListener(new SendClickListener(this, activity));
    emptyView = Utils.findRequiredView(source, R.id.empty, "method 'touchEmptyView'");
    emptyView.setOnTouchListener(new FullCommentTouchListener(this, activity));
  }

  @Override
  public void unbind() {
    FullCommentActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mInputLayout = null;
    target.mInputEdit = null;
    target.mInputSendButton = null;

    // Listeners are detached before the references are dropped, so the views stop holding handlers
    // that point back at the activity.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;

    emptyView.setOnTouchListener(null);
    emptyView = null;

    super.unbind();
  }
}
