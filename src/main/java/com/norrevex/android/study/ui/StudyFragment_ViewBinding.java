/*
 * Binds StudyFragment's fields to views in the inflated layout, wires three click listeners, and
 * clears all of them on unbind. The constructor looks up each view by id; required lookups throw
 * when an id is missing, while the toolbar title uses the optional lookup and may stay null. The
 * three clickable views are also kept in this object's fields, so unbind can detach their
 * listeners. unbind can succeed only once.
 */
package com.norrevex.android.study.ui;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.norrevex.android.lib.widget.CircleImageView;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseFragment_ViewBinding;

import unnamed.AllCourseClickListener;
import unnamed.LoginClickListener2;
import unnamed.VipCourseClickListener;

public class StudyFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared by unbind, which uses the null to detect a repeated call.
   */
  public StudyFragment studyFragment;

  /**
   * Kept so unbind can remove its click listener.
   */
  public View vipLayoutView;

  public View loginButton;

  public View allCourseButton;

  @UiThread
  public StudyFragment_ViewBinding(final StudyFragment studyFragment, View source) {
    super(studyFragment, source);

    this.studyFragment = studyFragment;

    studyFragment.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'mBottomSheet'", BottomSheetLayout.class);
    studyFragment.mLoginView = Utils.findRequiredView(source, R.id.login_layout, "field 'mLoginView'");
    studyFragment.mNotLoginView = Utils.findRequiredView(source, R.id.not_login_layout, "field 'mNotLoginView'");
    studyFragment.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    studyFragment.mAvatarImage = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatarImage'", CircleImageView.class);
    studyFragment.avatarVipTag = Utils.findRequiredView(source, R.id.avatar_vip_tag, "field 'avatarVipTag'");
    studyFragment.mNickNameText = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'mNickNameText'", TextView.class);
    studyFragment.mStudyDaysText = Utils.findRequiredViewAsType(source, R.id.study_days, "field 'mStudyDaysText'", TextView.class);
    studyFragment.mStudyCoursesText = Utils.findRequiredViewAsType(source, R.id.study_courses, "field 'mStudyCoursesText'", TextView.class);
    studyFragment.mStudyHoursText = Utils.findRequiredViewAsType(source, R.id.study_hours, "field 'mStudyHoursText'", TextView.class);
    studyFragment.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    studyFragment.mNoDataLayout = Utils.findRequiredView(source, R.id.no_data_layout, "field 'mNoDataLayout'");
    studyFragment.mAppBarLayout = Utils.findRequiredView(source, R.id.appbar_layout, "field 'mAppBarLayout'");
    // vip_layout is both a bound field and a click target, so the same view is stored on the
    // fragment and here.
    View view = Utils.findRequiredView(source, R.id.vip_layout, "field 'vipLayout' and method 'showVipCourse'");
    studyFragment.vipLayout = view;
    vipLayoutView = view;
    // The listener is built with this binding and the fragment; the lookup message names
    // showVipCourse as its method.
    view.setOnClickListener(new VipCourseClickListener(this, studyFragment));
    studyFragment.notLoginView = Utils.findRequiredView(source, R.id.not_login_layout2, "field 'notLoginView'");
    studyFragment.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    studyFragment.mToolbarLayout = Utils.findRequiredView(source, R.id.toolbar_layout, "field 'mToolbarLayout'");
    // Optional lookup returns null instead of throwing when the layout has no toolbar_title, which
    // matches the field's @Nullable.
    studyFragment.mToolbarTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login, "method 'clickLogin'");
    loginButton = view;
    view.setOnClickListener(new LoginClickListener2(this, studyFragment));
    view = Utils.findRequiredView(source, R.id.all_course, "method 'showAllCourse'");
    allCourseButton = view;
    view.setOnClickListener(new AllCourseClickListener(this, studyFragment));
  }

  @Override
  public void unbind() {
    StudyFragment studyFragment = this.studyFragment;
    // A second unbind finds the fragment reference already null and throws.
    if (studyFragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.studyFragment = null;

    studyFragment.mBottomSheet = null;
    studyFragment.mLoginView = null;
    studyFragment.mNotLoginView = null;
    studyFragment.mViewPager = null;
    studyFragment.mAvatarImage = null;
    studyFragment.avatarVipTag = null;
    studyFragment.mNickNameText = null;
    studyFragment.mStudyDaysText = null;
    studyFragment.mStudyCoursesText = null;
    studyFragment.mStudyHoursText = null;
    studyFragment.mTabLayout = null;
    studyFragment.mNoDataLayout = null;
    studyFragment.mAppBarLayout = null;
    studyFragment.vipLayout = null;
    studyFragment.notLoginView = null;
    studyFragment.mWebView = null;
    studyFragment.mToolbarLayout = null;
    studyFragment.mToolbarTitle = null;

    // Listeners are detached before the references are dropped, so the views no longer hold the
    // listener objects.
    vipLayoutView.setOnClickListener(null);
    vipLayoutView = null;
    loginButton.setOnClickListener(null);
    loginButton = null;
    allCourseButton.setOnClickListener(null);
    allCourseButton = null;

    // Parent bindings are cleared last.
    super.unbind();
  }
}
