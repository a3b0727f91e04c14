/*
 * Binds BaseUserInfoActivity's views with ButterKnife. The constructor looks up each bound field
 * in the source view and assigns it into the activity, then attaches a click listener to each of
 * ten clickable views and keeps those views in fields. unbind reverses this: it clears the
 * activity's fields, detaches every listener and drops the kept views, and only then unbinds the
 * base binding. target is cleared on the first unbind, so a second call throws.
 */
package com.norrevex.android.user.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norrevex.android.lib.widget.CircleImageView;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

import unnamed.AvatarClickListener;
import unnamed.CityClickListener;
import unnamed.CompanyClickListener;
import unnamed.IndustryClickListener;
import unnamed.IntroductionClickListener;
import unnamed.JobClickListener;
import unnamed.NicknameClickListener;
import unnamed.UserInfoGenderClickListener;
import unnamed.UserInfoWechatClickListener;
import unnamed.WorkYearsClickListener;

public class BaseUserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity receiving the views. It is null after unbind, and that is how a repeated unbind is
   * detected.
   */
  public BaseUserInfoActivity target;

  /**
   * Each of these ten fields keeps one clickable view so unbind can remove its listener. The
   * constructor fills them in the same order it attaches the listeners.
   */
  public View view2131296378;

  public View view2131297264;

  public View view2131296757;

  public View view2131298075;

  public View view2131296565;

  public View view2131297047;

  public View view2131296994;

  public View view2131298086;

  public View view2131296540;

  public View view2131297009;

  @UiThread
  public BaseUserInfoActivity_ViewBinding(BaseUserInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name in its message when the id is
    // missing or the view has another type.
    target.mAvatarImage = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatarImage'", CircleImageView.class);
    target.mNicknameText = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNicknameText'", TextView.class);
    target.mGenderText = Utils.findRequiredViewAsType(source, R.id.gender, "field 'mGenderText'", TextView.class);
    target.mWechatText = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'mWechatText'", TextView.class);
    target.mCompanyText = Utils.findRequiredViewAsType(source, R.id.company, "field 'mCompanyText'", TextView.class);
    target.mJobText = Utils.findRequiredViewAsType(source, R.id.job, "field 'mJobText'", TextView.class);
    target.mIndustryText = Utils.findRequiredViewAsType(source, R.id.industry, "field 'mIndustryText'", TextView.class);
    target.mWorkYearsText = Utils.findRequiredViewAsType(source, R.id.work_years, "field 'mWorkYearsText'", TextView.class);
    target.mCityText = Utils.findRequiredViewAsType(source, R.id.city, "field 'mCityText'", TextView.class);
    target.mIntroductionText = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'mIntroductionText'", TextView.class);
    target.mTopLabel = Utils.findRequiredView(source, R.id.top_label, "field 'mTopLabel'");
    target.mWechatView = Utils.findRequiredView(source, R.id.wechat_view, "field 'mWechatView'");
    target.mCompanyView = Utils.findRequiredView(source, R.id.company_view, "field 'mCompanyView'");
    target.mIndustryView = Utils.findRequiredView(source, R.id.industry_view, "field 'mIndustryView'");
    target.mIntroductionView = Utils.findRequiredView(source, R.id.introduction_view, "field 'mIntroductionView'");
    target.mPrivacyView = Utils.findRequiredView(source, R.id.privacy_view, "field 'mPrivacyView'");
    // The avatar click target uses its own id, separate from the avatar image. The other click
    // targets reuse the ids of the bound TextViews, so those views are fetched twice.
    view = Utils.findRequiredView(source, R.id.base_user_info_activity_avatar, "method 'clickAvatar'");
    view2131296378 = view;
    // Each listener is built with this binding and the activity. The description string names the
    // activity method that view drives.
    view.setOnClickListener(new AvatarClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.nickname, "method 'clickNickname'");
    view2131297264 = view;
    view.setOnClickListener(new NicknameClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.gender, "method 'clickGender'");
    view2131296757 = view;
    view.setOnClickListener(new UserInfoGenderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.wechat, "method 'clickWechat'");
    view2131298075 = view;
    view.setOnClickListener(new UserInfoWechatClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.company, "method 'clickCompany'");
    view2131296565 = view;
    view.setOnClickListener(new CompanyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.job, "method 'clickJob'");
    view2131297047 = view;
    view.setOnClickListener(new JobClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.industry, "method 'clickIndustry'");
    view2131296994 = view;
    view.setOnClickListener(new IndustryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.work_years, "method 'clickWorkYears'");
    view2131298086 = view;
    view.setOnClickListener(new WorkYearsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.city, "method 'clickCity'");
    view2131296540 = view;
    view.setOnClickListener(new CityClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.introduction, "method 'clickIntroduction'");
    view2131297009 = view;
    view.setOnClickListener(new IntroductionClickListener(this, target));
  }

  /**
   * Fields are cleared in the same order they were bound. This binding's own references go before
   * super.unbind runs.
   */
  @Override
  public void unbind() {
    BaseUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mAvatarImage = null;
    target.mNicknameText = null;
    target.mGenderText = null;
    target.mWechatText = null;
    target.mCompanyText = null;
    target.mJobText = null;
    target.mIndustryText = null;
    target.mWorkYearsText = null;
    target.mCityText = null;
    target.mIntroductionText = null;
    target.mTopLabel = null;
    target.mWechatView = null;
    target.mCompanyView = null;
    target.mIndustryView = null;
    target.mIntroductionView = null;
    target.mPrivacyView = null;

    // Listeners are removed before the kept views are nulled, so the views stop referring back to
    // this binding.
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131297264.setOnClickListener(null);
    view2131297264 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131298075.setOnClickListener(null);
    view2131298075 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
    view2131298086.setOnClickListener(null);
    view2131298086 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131297009.setOnClickListener(null);
    view2131297009 = null;

    super.unbind();
  }
}
