/*
 * Binds the verify-mobile screen's views into the activity and wires three click views: country
 * code, get SMS code, and OK. The country code and SMS button views are each found once and serve
 * both as a typed field and as a click source. The toolbar lookup is optional, so that field may
 * stay null. unbind clears the activity's fields, detaches the three listeners and then runs the
 * parent unbind; a second call throws.
 */
package com.norrevex.android.user.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

import unnamed.CountryCodeClickListener3;
import unnamed.SmsCodeClickListener;
import unnamed.VerifyMobileClickListener;

public class VerifyMobileActivity_ViewBinding extends BaseActivity_ViewBinding {
  public VerifyMobileActivity target;

  public View countryCodeView;
  public View getSmsCodeView;
  public View okView;

  @UiThread
  public VerifyMobileActivity_ViewBinding(final VerifyMobileActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCurrentMobileText = Utils.findRequiredViewAsType(source, R.id.current_mobile_text, "field 'mCurrentMobileText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.country_code_text, "field 'mCountryCodeText' and method 'clickCountryCode'");
    target.mCountryCodeText = Utils.castView(view, R.id.country_code_text, "field 'mCountryCodeText'", TextView.class);
    countryCodeView = view;
    view.setOnClickListener(new CountryCodeClickListener3(this, target));
    target.mMobileEdit = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobileEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_sms_code, "field 'mGetSmsCodeButton' and method 'clickGetSmsCode'");
    target.mGetSmsCodeButton = Utils.castView(view, R.id.get_sms_code, "field 'mGetSmsCodeButton'", TextView.class);
    getSmsCodeView = view;
    view.setOnClickListener(new SmsCodeClickListener(this, target));
    target.mSmsCodeEdit = Utils.findRequiredViewAsType(source, R.id.sms_code_edit, "field 'mSmsCodeEdit'", EditText.class);
    // findOptionalViewAsType leaves mToolbar null when the layout has no toolbar id, which matches
    // the @Nullable on that field; every other lookup here throws if its id is missing.
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ok, "method 'clickOK'");
    okView = view;
    view.setOnClickListener(new VerifyMobileClickListener(this, target));
  }

  @Override
  public void unbind() {
    VerifyMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so a repeated unbind hits the guard above.
    this.target = null;

    target.mCurrentMobileText = null;
    target.mCountryCodeText = null;
    target.mMobileEdit = null;
    target.mGetSmsCodeButton = null;
    target.mSmsCodeEdit = null;
    target.mToolbar = null;

    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    getSmsCodeView.setOnClickListener(null);
    getSmsCodeView = null;
    okView.setOnClickListener(null);
    okView = null;

    super.unbind();
  }
}
