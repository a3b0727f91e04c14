/*
 * Binds CheckInActivity's views and click listeners. The constructor assigns the text and layout
 * fields, keeps the btn_join, rule and share views, and gives each a listener built from this
 * binding and the activity. unbind nulls the fields, removes those three listeners, drops the
 * views and then lets the parent unbind; a second call throws.
 */
package com.norrevex.android.course.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norrevex.android.lib.widget.PileLayout;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

import unnamed.JoinClickListener;
import unnamed.CheckInRuleClickListener;
import unnamed.ShareDebounceClickListener;

public class CheckInActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CheckInActivity target;

  /**
   * Kept only so that unbind can remove the click listeners set in the constructor.
   */
  public View joinView;
  public View ruleView;
  public View shareView;

  @UiThread
  public CheckInActivity_ViewBinding(CheckInActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTotalAmountText = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTotalAmountText'", TextView.class);
    target.mUserCountText = Utils.findRequiredViewAsType(source, R.id.user_count, "field 'mUserCountText'", TextView.class);
    target.mPileLayout = Utils.findRequiredViewAsType(source, R.id.pile, "field 'mPileLayout'", PileLayout.class);
    View view;
    // btn_join is both the mJoinAmountText field and a click target, so it is found once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'mJoinAmountText' and method 'clickJoin'");
    target.mJoinAmountText = Utils.castView(view, R.id.btn_join, "field 'mJoinAmountText'", TextView.class);
    joinView = view;
    view.setOnClickListener(new JoinClickListener(this,target));
    target.mReceiveAmountLayout = Utils.findRequiredViewAsType(source, R.id.layout_receive_amount, "field 'mReceiveAmountLayout'", LinearLayout.class);
    target.mContinueDaysLayout = Utils.findRequiredViewAsType(source, R.id.layout_continue_days, "field 'mContinueDaysLayout'", LinearLayout.class);
    // rule and share have no field; they are looked up only to attach listeners, and the lookup
    // still throws if either is missing.
    view = Utils.findRequiredView(source, R.id.rule, "method 'clickRule'");
    ruleView = view;
    view.setOnClickListener(new CheckInRuleClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.share, "method 'clickShare'");
    shareView = view;
    view.setOnClickListener(new ShareDebounceClickListener(this,target));
  }

  @Override
  public void unbind() {
    CheckInActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mTotalAmountText = null;
    target.mUserCountText = null;
    target.mPileLayout = null;
    target.mJoinAmountText = null;
    target.mReceiveAmountLayout = null;
    target.mContinueDaysLayout = null;

    // Removing the listeners drops their references to this binding and the activity.
    joinView.setOnClickListener(null);
    joinView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    super.unbind();
  }
}
