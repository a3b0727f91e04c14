/*
 * Binds the layout shared by the screens derived from BaseInActivity to that activity. The
 * constructor first lets BaseActivity_ViewBinding bind its part, then looks up each view in
 * source, stores it in the target's fields and attaches a click listener built from this binding
 * and the target. Views looked up with findRequiredView must exist or ButterKnife throws; the
 * others may be missing from a given layout, and are then left null with no listener. Each
 * clickable view is also kept in a field here so that unbind can detach its listener later.
 * Subclass bindings call this constructor through super before binding their own views, and their
 * unbind ends by calling this one.
 */
package com.norrevex.android.user.ui.in;

import android.support.annotation.UiThread;
import android.support.v4.R;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norrevex.android.lib.widget.DraweeImageView;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

import unnamed.BaseInClickListener;
import unnamed.CheckBoxClickListener;
import unnamed.CloseClickListener;
import unnamed.CountryCodeClickListener;
import unnamed.IconCloseClickListener;
import unnamed.MobileClearClickListener;
import unnamed.SecondOptionalClickListener;
import unnamed.ThirdOptionalClickListener;
import unnamed.WechatClickListener;

public class BaseInActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected with an
   * IllegalStateException.
   */
  public BaseInActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners. The close button and the
   * close view are required, so these two fields are never null after construction, and unbind
   * skips the null check for them.
   */
  public View iconCloseView;

  public View countryCodeView;

  public View mobileClearView;

  public View checkBoxView;

  public View closeView;

  public View wechatView;

  public View secondOptionalView;

  public View thirdOptionalView;

  public View extraClickView;

  /**
   * Runs on the UI thread. Because super(target, source) runs first, the parent binding's views
   * are already set when the lookups below start.
   */
  @UiThread
  public BaseInActivity_ViewBinding(BaseInActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required: if the layout lacks close_btn, ButterKnife throws an IllegalStateException naming
    // the field and method from the description string, so every layout bound here must contain
    // it.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'mCloseBtn' and method 'iconClose'");
    target.mCloseBtn = Utils.castView(view, R.id.close_btn, "field 'mCloseBtn'", ImageButton.class);
    iconCloseView = view;
    view.setOnClickListener(new IconCloseClickListener(this, target));
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleText'", TextView.class);
    // Plain findViewById with no cast, so mLabelLayout stays a View and is null when the layout
    // has no label_layout; any screen that touches it relies on its own layout containing that id.
    target.mLabelLayout = source.findViewById(R.id.label_layout);
    target.mLabelImage = Utils.findOptionalViewAsType(source, R.id.label_image, "field 'mLabelImage'", DraweeImageView.class);
    target.mLabelText = Utils.findOptionalViewAsType(source, com.norrevex.android.model.R.id.label, "field 'mLabelText'",
        TextView.class);
    // Optional pattern: findViewById may return null, castView passes null through, and the
    // listener is attached only when the view exists. The same guard repeats for each optional
    // clickable view below.
    view = source.findViewById(R.id.country_code_text);
    target.mCountryCodeText = Utils.castView(view, R.id.country_code_text, "field 'mCountryCodeText'", TextView.class);
    countryCodeView = view;
    if (view != null) {
      view.setOnClickListener(new CountryCodeClickListener(this, target));
    }
    target.mMobileEdit = Utils.findOptionalViewAsType(source, R.id.mobile_edit, "field 'mMobileEdit'", EditText.class);
    view = source.findViewById(R.id.mobile_clear_btn);
    target.mMobileClearBtn = Utils.castView(view, R.id.mobile_clear_btn, "field 'mMobileClearBtn'", ImageButton.class);
    mobileClearView = view;
    if (view != null) {
      view.setOnClickListener(new MobileClearClickListener(this, target));
    }
    target.mPasswordEdit = Utils.findOptionalViewAsType(source, R.id.base_sms_code_activity_password_edit, "field 'mPasswordEdit'", EditText.class);
    target.mShowHideLayout = source.findViewById(R.id.show_hide_layout);
    target.mShowHideBtn = Utils.findOptionalViewAsType(source, R.id.show_hide_btn, "field 'mShowHideBtn'", ImageView.class);
    target.mDivider = source.findViewById(R.id.base_in_activity_divider);
    target.mTipLabel = Utils.findOptionalViewAsType(source, R.id.tip_label, "field 'mTipLabel'", TextView.class);
    target.mOKButton = Utils.findOptionalViewAsType(source, com.norrevex.android.model.R.id.ok, "field 'mOKButton'",
        Button.class);
    view = source.findViewById(R.id.agreeCheckBox);
    target.checkView = Utils.castView(view, R.id.agreeCheckBox, "field 'checkView'", CheckBox.class);
    checkBoxView = view;
    if (view != null) {
      view.setOnClickListener(new CheckBoxClickListener(this, target));
    }
    // A required view with a listener but no target field, so it is reachable only through
    // closeView.
    view = Utils.findRequiredView(source, com.norrevex.android.model.R.id.close, "method 'clickClose'");
    closeView = view;
    view.setOnClickListener(new CloseClickListener(this, target));
    view = source.findViewById(R.id.base_in_activity_view_4);
    wechatView = view;
    if (view != null) {
      view.setOnClickListener(new WechatClickListener(this, target));
    }
    view = source.findViewById(R.id.base_in_activity_view_3);
    secondOptionalView = view;
    if (view != null) {
      view.setOnClickListener(new SecondOptionalClickListener(this, target));
    }
    view = source.findViewById(R.id.base_in_activity_view_2);
    thirdOptionalView = view;
    if (view != null) {
      view.setOnClickListener(new ThirdOptionalClickListener(this, target));
    }
    view = source.findViewById(R.id.base_in_activity_view);
    extraClickView = view;
    if (view != null) {
      view.setOnClickListener(new BaseInClickListener(this, target));
    }
  }

  @Override
  public void unbind() {
    BaseInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's view references are dropped first so the activity no longer holds views after
    // unbinding.
    target.mCloseBtn = null;
    target.mTitleText = null;
    target.mLabelLayout = null;
    target.mLabelImage = null;
    target.mLabelText = null;
    target.mCountryCodeText = null;
    target.mMobileEdit = null;
    target.mMobileClearBtn = null;
    target.mPasswordEdit = null;
    target.mShowHideLayout = null;
    target.mShowHideBtn = null;
    target.mDivider = null;
    target.mTipLabel = null;
    target.mOKButton = null;
    target.checkView = null;

    // No null check here, because the constructor either set this view or threw.
    iconCloseView.setOnClickListener(null);
    iconCloseView = null;
    if (countryCodeView != null) {
      countryCodeView.setOnClickListener(null);
      countryCodeView = null;
    }
    if (mobileClearView != null) {
      mobileClearView.setOnClickListener(null);
      mobileClearView = null;
    }
    if (checkBoxView != null) {
      checkBoxView.setOnClickListener(null);
      checkBoxView = null;
    }
    closeView.setOnClickListener(null);
    closeView = null;
    if (wechatView != null) {
      wechatView.setOnClickListener(null);
      wechatView = null;
    }
    if (secondOptionalView != null) {
      secondOptionalView.setOnClickListener(null);
      secondOptionalView = null;
    }
    if (thirdOptionalView != null) {
      thirdOptionalView.setOnClickListener(null);
      thirdOptionalView = null;
    }
    if (extraClickView != null) {
      extraClickView.setOnClickListener(null);
      extraClickView = null;
    }

    // The parent binding is released last, after this level's fields and listeners.
    super.unbind();
  }
}
