/*
 * Finds CommentListActivity's views in the inflated layout and wires the send button's click and
 * the empty view's touch to the activity through listener objects; unbind undoes all of it.
 */
package com.norrevex.android.message.ui;

import android.annotation.SuppressLint;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseCommonListActivity_ViewBinding;

import unnamed.ClickSendListener;
import unnamed.EmptyViewTouchListener;

public class CommentListActivity_ViewBinding extends BaseCommonListActivity_ViewBinding {
  public CommentListActivity target;

  /**
   * The send button is kept so that unbind can remove its click listener.
   */
  public View view2131297004;

  /**
   * The empty view is kept only so that unbind can remove its touch listener; the activity does
   * not store it.
   */
  public View view2131296694;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
    super(target, source);

    this.target = target;

    // The findRequired calls throw when an id is missing, and the quoted text names the field or
    // method in that error.
    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'mBottomSheet'", BottomSheetLayout.class);
    target.mInputLayout = Utils.findRequiredView(source, R.id.input_layout, "field 'mInputLayout'");
    target.mInputEdit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'mInputEdit'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.input_send, "field 'mInputSendButton' and method 'clickSend'");
    target.mInputSendButton = view;
    view2131297004 = view;
    view.setOnClickListener(new ClickSendListener(this, target));
    view = Utils.findRequiredView(source, R.id.empty_view, "method 'touchEmptyView'");
    view2131296694 = view;
    view.setOnTouchListener(new EmptyViewTouchListener(this, target));
  }

  @Override
  public void unbind() {
    CommentListActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomSheet = null;
    target.mInputLayout = null;
    target.mInputEdit = null;
    target.mInputSendButton = null;

    view2131297004.setOnClickListener(null);
    view2131297004 = null;
    view2131296694.setOnTouchListener(null);
    view2131296694 = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }

}
