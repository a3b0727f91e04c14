/*
 * Binds the user fragment's views and click handlers when constructed, and releases them in
 * unbind. The constructor looks up each view in the source hierarchy by resource id and stores
 * most of them into the fragment's fields. It attaches one listener object per clickable view,
 * each built with this binding and the fragment. Every clickable view is also kept in a field of
 * this binding so unbind can detach its listener later. unbind clears the fragment's fields, then
 * those listeners, then runs the parent's unbind; both run on the UI thread, and unbind works once
 * per binding.
 */
package com.norrevex.android.user.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norrevex.android.lib.widget.CircleImageView;
import com.norrevex.android.lib.widget.DraweeImageView;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseFragment_ViewBinding;

import unnamed.CacheVideoClickListener;
import unnamed.CardClickListener;
import unnamed.CdKeyClickListener;
import unnamed.CheckInClickListener3;
import unnamed.CollectClickListener;
import unnamed.BusinessClickListener;
import unnamed.EditClickListener;
import unnamed.HelpClickListener;
import unnamed.LabelGiftClickListener;
import unnamed.MessageClickListener;
import unnamed.MyCouponClickListener;
import unnamed.MyOrderClickListener;
import unnamed.NotLoginClickListener;
import unnamed.PercentTipClickListener;
import unnamed.RechargeClickListener;
import unnamed.SafeClickListener;
import unnamed.SettingClickListener;
import unnamed.UserFragmentNoVipClickListener;
import unnamed.VipDetailClickListener;

public class UserFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment being bound; it is non-null from construction until unbind, which sets it to null
   * and relies on that null to refuse a second call.
   */
  public UserFragment target;

  /**
   * Each of these fields holds a clickable view so unbind can remove its listener; the views from
   * collectLayout through helpLayout are never stored into the fragment, so this binding is the
   * only place that still reaches them.
   */
  public View notLoginView;
  public View percentTipView;
  public View editView;
  public View cardView;
  public View noVipTagView;
  public View labelLayout;
  public View userVipDetailView;
  public View collectLayout;
  public View cacheVideoLayout;
  public View myCouponLayout;
  public View myOrderLayout;
  public View messageLayout;
  public View myCheckInLayout;
  public View settingLayout;
  public View rechargeLayout;
  public View cdKeyLayout;
  public View safeLayout;
  public View businessLayout;
  public View helpLayout;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    // The parent binding runs first, so the views it binds are in place before the lookups below.
    super(target, source);

    this.target = target;

    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error, so a layout change that drops any of these ids fails at bind time instead of
    // later with a null.
    target.mTopLayout = Utils.findRequiredView(source, R.id.top_layout, "field 'mTopLayout'");
    target.mInfoLayout = Utils.findRequiredView(source, R.id.info_layout, "field 'mInfoLayout'");
    // view is reused for every clickable lookup; each value is copied into a binding field before
    // the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.not_login_layout, "field 'mNotLoginLayout' and method 'clickClickLogin'");
    target.mNotLoginLayout = view;
    notLoginView = view;
    view.setOnClickListener(new NotLoginClickListener(this, target));
    target.mNotLoginText = Utils.findRequiredView(source, R.id.not_login_text, "field 'mNotLoginText'");
    target.mBlurryImage = Utils.findRequiredViewAsType(source, R.id.blurry_image, "field 'mBlurryImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.percent_tip_text, "field 'mPercentTipText' and method 'clickPercentTip'");
    // castView checks the view already found against TextView, so one lookup serves both as the
    // typed field and as the click source.
    target.mPercentTipText = Utils.castView(view, R.id.percent_tip_text, "field 'mPercentTipText'", TextView.class);
    percentTipView = view;
    view.setOnClickListener(new PercentTipClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.edit_btn, "field 'mEditButton' and method 'clickEdit'");
    target.mEditButton = view;
    editView = view;
    view.setOnClickListener(new EditClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.card_btn, "field 'mCardButton' and method 'clickInfoLayout'");
    target.mCardButton = view;
    cardView = view;
    view.setOnClickListener(new CardClickListener(this, target));
    target.mAvatarImage = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatarImage'", CircleImageView.class);
    target.mNickNameText = Utils.findRequiredViewAsType(source, R.id.nick_name_text, "field 'mNickNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.no_vip_tag, "field 'mNoVipTagView' and method 'clickNoVipDetail'");
    target.mNoVipTagView = view;
    noVipTagView = view;
    view.setOnClickListener(new UserFragmentNoVipClickListener(this, target));
    target.mVipTagView = Utils.findRequiredView(source, R.id.vip_tag, "field 'mVipTagView'");
    target.mVipText = Utils.findRequiredViewAsType(source, R.id.vip_text, "field 'mVipText'", TextView.class);
    target.mBalanceText = Utils.findRequiredViewAsType(source, R.id.balance_text, "field 'mBalanceText'", TextView.class);
    target.mCouponText = Utils.findRequiredViewAsType(source, R.id.coupon_text, "field 'mCouponText'", TextView.class);
    target.mOrderText = Utils.findRequiredViewAsType(source, R.id.order_text, "field 'mOrderText'", TextView.class);
    target.mMessageDotView = Utils.findRequiredView(source, R.id.message_dot_layout, "field 'mMessageDotView'");
    target.mCollectNumberText = Utils.findRequiredViewAsType(source, R.id.collect_number_text, "field 'mCollectNumberText'", TextView.class);
    target.mCacheVideoNumberText = Utils.findRequiredViewAsType(source, R.id.cache_video_number_text, "field 'mCacheVideoNumberText'", TextView.class);
    // The label layout is required and is stored both in the fragment's mLabelLayout and in this
    // binding for unbind.
    view = Utils.findRequiredView(source, R.id.label_layout, "method 'clickClickGift'");
    target.mLabelLayout = view;
    labelLayout = view;
    view.setOnClickListener(new LabelGiftClickListener(this, target));
    // The label image and text are optional lookups that leave the fields null when their ids are
    // missing, so fragment code that touches them must check for null.
    target.mLabelImage = Utils.findOptionalViewAsType(source, R.id.label_image, "field 'mLabelImage'", DraweeImageView.class);
    target.mLabelText = Utils.findOptionalViewAsType(source, R.id.label, "field 'mLabelText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_vip_detail, "field 'mUserVipDetail' and method 'clickVipDetail'");
    target.mUserVipDetail = view;
    userVipDetailView = view;
    view.setOnClickListener(new VipDetailClickListener(this, target));
    target.mVipImageView = Utils.findRequiredView(source, R.id.vip_image_layout, "field 'mVipImageView'");
    target.mVipImage = Utils.findRequiredViewAsType(source, R.id.vip_image, "field 'mVipImage'", ImageView.class);
    // From here on, views are bound only for clicks: the fragment gets no field for them, and the
    // binding field is their only reference for unbind.
    view = Utils.findRequiredView(source, R.id.collect_layout, "method 'clickCollectLayout'");
    collectLayout = view;
    view.setOnClickListener(new CollectClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cache_video_layout, "method 'clickCacheVideoLayout'");
    cacheVideoLayout = view;
    view.setOnClickListener(new CacheVideoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.my_coupon_layout, "method 'clickMyCouponLayout'");
    myCouponLayout = view;
    view.setOnClickListener(new MyCouponClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.my_order_layout, "method 'clickMyOrderLayout'");
    myOrderLayout = view;
    view.setOnClickListener(new MyOrderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.message_layout, "method 'clickMessageLayout'");
    messageLayout = view;
    view.setOnClickListener(new MessageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.my_check_in_layout, "method 'clickMyCheckIn'");
    myCheckInLayout = view;
    view.setOnClickListener(new CheckInClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.setting_layout, "method 'clickSettingLayout'");
    settingLayout = view;
    view.setOnClickListener(new SettingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.recharge_layout, "method 'clickRechargeLayout'");
    rechargeLayout = view;
    view.setOnClickListener(new RechargeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cdkey_layout, "method 'clickCDKeyLayout'");
    cdKeyLayout = view;
    view.setOnClickListener(new CdKeyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.safe_layout, "method 'clickSafeLayout'");
    safeLayout = view;
    view.setOnClickListener(new SafeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.business_btn, "method 'userBusiness'");
    businessLayout = view;
    view.setOnClickListener(new BusinessClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.help_btn, "method 'userHelp'");
    helpLayout = view;
    view.setOnClickListener(new HelpClickListener(this, target));
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so any later call trips the guard above.
    this.target = null;

    // Nulling the fragment's view fields stops it from holding the old view tree; fragment code
    // that runs after unbind sees null for all of these.
    target.mTopLayout = null;
    target.mInfoLayout = null;
    target.mNotLoginLayout = null;
    target.mNotLoginText = null;
    target.mBlurryImage = null;
    target.mPercentTipText = null;
    target.mEditButton = null;
    target.mCardButton = null;
    target.mAvatarImage = null;
    target.mNickNameText = null;
    target.mNoVipTagView = null;
    target.mVipTagView = null;
    target.mVipText = null;
    target.mBalanceText = null;
    target.mCouponText = null;
    target.mOrderText = null;
    target.mMessageDotView = null;
    target.mCollectNumberText = null;
    target.mCacheVideoNumberText = null;
    target.mLabelLayout = null;
    target.mLabelImage = null;
    target.mLabelText = null;
    target.mUserVipDetail = null;
    target.mVipImageView = null;
    target.mVipImage = null;

    // Each listener is detached before its reference is dropped; the listeners were built with
    // this binding and the fragment, so this cuts the link from the views back to both.
    notLoginView.setOnClickListener(null);
    notLoginView = null;
    percentTipView.setOnClickListener(null);
    percentTipView = null;
    editView.setOnClickListener(null);
    editView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    noVipTagView.setOnClickListener(null);
    noVipTagView = null;
    labelLayout.setOnClickListener(null);
    labelLayout = null;
    userVipDetailView.setOnClickListener(null);
    userVipDetailView = null;
    collectLayout.setOnClickListener(null);
    collectLayout = null;
    cacheVideoLayout.setOnClickListener(null);
    cacheVideoLayout = null;
    myCouponLayout.setOnClickListener(null);
    myCouponLayout = null;
    myOrderLayout.setOnClickListener(null);
    myOrderLayout = null;
    messageLayout.setOnClickListener(null);
    messageLayout = null;
    myCheckInLayout.setOnClickListener(null);
    myCheckInLayout = null;
    settingLayout.setOnClickListener(null);
    settingLayout = null;
    rechargeLayout.setOnClickListener(null);
    rechargeLayout = null;
    cdKeyLayout.setOnClickListener(null);
    cdKeyLayout = null;
    safeLayout.setOnClickListener(null);
    safeLayout = null;
    businessLayout.setOnClickListener(null);
    businessLayout = null;
    helpLayout.setOnClickListener(null);
    helpLayout = null;

    // The parent unbind runs last, after this class has released its own views.
    super.unbind();
  }
}
