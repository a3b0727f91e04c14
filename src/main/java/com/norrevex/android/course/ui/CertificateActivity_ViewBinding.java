/*
 * Fills CertificateActivity's bound view fields from a source view and later clears them. The
 * constructor runs the base binding first, then looks up each id: findRequiredView fails with the
 * quoted field name when an id is missing, and findRequiredViewAsType also checks the view's
 * class. unbind nulls the same fields, refuses a second call, and ends with the base unbind.
 */
package com.norrevex.android.course.ui;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.norrevex.android.R;
import com.norrevex.android.lib.widget.DraweeImageView;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

public class CertificateActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, where null marks the binding as cleared.
   */
  public CertificateActivity target;

  @UiThread
  public CertificateActivity_ViewBinding(CertificateActivity target, View source) {
    super(target, source);

    this.target = target;

    // Plain View fields use findRequiredView, while the typed fields below use
    // findRequiredViewAsType, so a class mismatch fails here rather than on first use.
    target.mToolbarLayout = Utils.findRequiredView(source, R.id.course_cert_toolbar_layout, "field 'mToolbarLayout'");
    target.mCertClose = Utils.findRequiredView(source, R.id.course_cert_dialog_close, "field 'mCertClose'");
    target.mBack = Utils.findRequiredView(source, R.id.course_cert_back, "field 'mBack'");
    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.course_certificate_bottom_sheet, "field 'mBottomSheet'", BottomSheetLayout.class);
    target.mCertView = Utils.findRequiredView(source, R.id.course_cert_root_view, "field 'mCertView'");
    target.mGoodsCardView = Utils.findRequiredView(source, R.id.course_cert_card_view, "field 'mGoodsCardView'");
    target.mCouponView = Utils.findRequiredView(source, R.id.course_cert_card_coupon_root, "field 'mCouponView'");
    target.mCourseTitle = Utils.findRequiredViewAsType(source, R.id.course_cert_name, "field 'mCourseTitle'", TextView.class);
    target.mCouponAmount = Utils.findRequiredViewAsType(source, R.id.course_cert_coupon_cost, "field 'mCouponAmount'", TextView.class);
    target.mCouponLimitDesc = Utils.findRequiredViewAsType(source, R.id.course_cert_coupon_full, "field 'mCouponLimitDesc'", TextView.class);
    target.mCouponName = Utils.findRequiredViewAsType(source, R.id.course_cert_coupon_title, "field 'mCouponName'", TextView.class);
    target.mCouponEndDate = Utils.findRequiredViewAsType(source, R.id.course_cert_coupon_dead_line, "field 'mCouponEndDate'", TextView.class);
    target.mCouponRemark = Utils.findRequiredViewAsType(source, R.id.course_cert_coupon_rule, "field 'mCouponRemark'", TextView.class);
    target.mCourseMore = Utils.findRequiredView(source, R.id.course_cert_more, "field 'mCourseMore'");
    target.mCertImage = Utils.findRequiredViewAsType(source, R.id.course_cert_image, "field 'mCertImage'", DraweeImageView.class);
    target.tempImageView = Utils.findRequiredViewAsType(source, R.id.img_temp, "field 'tempImageView'", DraweeImageView.class);
    target.mCertImage3 = Utils.findRequiredView(source, R.id.course_cert_image3, "field 'mCertImage3'");
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.course_cert_appbar, "field 'mAppBar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    CertificateActivity target = this.target;
    // Clearing target first makes any second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarLayout = null;
    target.mCertClose = null;
    target.mBack = null;
    target.mBottomSheet = null;
    target.mCertView = null;
    target.mGoodsCardView = null;
    target.mCouponView = null;
    target.mCourseTitle = null;
    target.mCouponAmount = null;
    target.mCouponLimitDesc = null;
    target.mCouponName = null;
    target.mCouponEndDate = null;
    target.mCouponRemark = null;
    target.mCourseMore = null;
    target.mCertImage = null;
    target.tempImageView = null;
    target.mCertImage3 = null;
    target.mAppBar = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
