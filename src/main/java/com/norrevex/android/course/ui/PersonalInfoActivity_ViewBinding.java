/*
 * Wires PersonalInfoActivity's views for the view-binding library. The constructor looks up each
 * bound id in the source view, checks its type and stores it in the matching public field, then
 * attaches a click listener to the wechat row. unbind reverses this: it nulls every field and
 * detaches the listener before the base class unbinds. The target reference is cleared first, so a
 * second unbind throws IllegalStateException.
 */
package com.norrevex.android.course.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.norrevex.android.lib.widget.CircleImageView;
import com.norrevex.android.lib.widget.HorizontalScrollView;
import com.norrevex.android.lib.widget.LoadMoreListView;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

import unnamed.WechatClickListener2;

/**
 * Keeps the target activity and the wechat row so unbind can undo both.
 */
public class PersonalInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  public PersonalInfoActivity target;

  public View wechatClickView;

  /**
   * Each required lookup fails with an error naming the field when its id is missing from the
   * layout or the view has the wrong type, so layout changes must keep every id below.
   */
  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'mBottomSheet'", BottomSheetLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mBlurryImage = Utils.findRequiredViewAsType(source, R.id.blurry_view, "field 'mBlurryImage'", ImageView.class);
    target.mAvatarImage = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatarImage'", CircleImageView.class);
    target.mNickNameText = Utils.findRequiredViewAsType(source, R.id.nickname_text, "field 'mNickNameText'", TextView.class);
    target.mCompanyText = Utils.findRequiredViewAsType(source, R.id.company_text, "field 'mCompanyText'", TextView.class);
    target.mIntroductionText = Utils.findRequiredViewAsType(source, R.id.introduction_text, "field 'mIntroductionText'", TextView.class);
    // Fields typed as plain View use findRequiredView, which skips the type check.
    target.mWechatCityLayout = Utils.findRequiredView(source, R.id.wechat_city_layout, "field 'mWechatCityLayout'");
    target.mWechatIcon = Utils.findRequiredViewAsType(source, R.id.wechat_icon, "field 'mWechatIcon'", ImageView.class);
    target.mWechatText = Utils.findRequiredViewAsType(source, R.id.wechat_text, "field 'mWechatText'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mCityIcon = Utils.findRequiredViewAsType(source, R.id.city_icon, "field 'mCityIcon'", ImageView.class);
    target.mCityText = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'mCityText'", TextView.class);
    target.mStudyInfoLayout = Utils.findRequiredView(source, R.id.study_info_layout, "field 'mStudyInfoLayout'");
    target.mStudyDaysText = Utils.findRequiredViewAsType(source, R.id.study_days_text, "field 'mStudyDaysText'", TextView.class);
    target.mStudyCoursesText = Utils.findRequiredViewAsType(source, R.id.study_courses_text, "field 'mStudyCoursesText'", TextView.class);
    target.mStudyHoursText = Utils.findRequiredViewAsType(source, R.id.study_hours_text, "field 'mStudyHoursText'", TextView.class);
    target.mCompletedLayout = Utils.findRequiredView(source, R.id.view_completed_layout, "field 'mCompletedLayout'");
    target.mCompletedTitleText = Utils.findRequiredViewAsType(source, R.id.completed_title_text, "field 'mCompletedTitleText'", TextView.class);
    target.mCompletedListview = Utils.findRequiredViewAsType(source, R.id.completed_listview, "field 'mCompletedListview'", HorizontalScrollView.class);
    target.mStudiedLayout = Utils.findRequiredView(source, R.id.view_studied_layout, "field 'mStudiedLayout'");
    target.mStudiedTitleText = Utils.findRequiredViewAsType(source, R.id.studied_title_text, "field 'mStudiedTitleText'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", LoadMoreListView.class);

    // The wechat_layout row is not stored on the activity; it is kept here only so unbind can
    // detach the listener, which receives both this binding and the target.
    View view = Utils.findRequiredView(source, R.id.wechat_layout, "method 'clickWechat'");
    wechatClickView = view;
    view.setOnClickListener(new WechatClickListener2(this, target));
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomSheet = null;
    target.mScrollView = null;
    target.mBlurryImage = null;
    target.mAvatarImage = null;
    target.mNickNameText = null;
    target.mCompanyText = null;
    target.mIntroductionText = null;
    target.mWechatCityLayout = null;
    target.mWechatIcon = null;
    target.mWechatText = null;
    target.mDivider = null;
    target.mCityIcon = null;
    target.mCityText = null;
    target.mStudyInfoLayout = null;
    target.mStudyDaysText = null;
    target.mStudyCoursesText = null;
    target.mStudyHoursText = null;
    target.mCompletedLayout = null;
    target.mCompletedTitleText = null;
    target.mCompletedListview = null;
    target.mStudiedLayout = null;
    target.mStudiedTitleText = null;
    target.mListView = null;

    // The listener, which was given the activity, is detached from the row before the row
    // reference is dropped.
    wechatClickView.setOnClickListener(null);
    wechatClickView = null;

    super.unbind();
  }
}
