package com.norrevex.android.user.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

import unnamed.SmsCodeGetClickListener;
import unnamed.SmsCodeSubmitClickListener;

public class BaseSmsCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
    public BaseSmsCodeActivity target;

    public View getSmsCodeView;
    public View submitView;

    @UiThread
    public BaseSmsCodeActivity_ViewBinding(final BaseSmsCodeActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mMobileEdit = Utils.findRequiredViewAsType(source, 2131297214, "field 'mMobileEdit'", EditText.class);
        target.mPasswordEdit = Utils.findRequiredViewAsType(source, 2131297331, "field 'mPasswordEdit'", EditText.class);
        target.mPasswordAgainEdit = Utils.findRequiredViewAsType(source, 2131297329, "field 'mPasswordAgainEdit'", EditText.class);
        target.mSmsCodeEdit = Utils.findRequiredViewAsType(source, 2131297653, "field 'mSmsCodeEdit'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, 2131296760, "field 'mGetSmsCodeButton' and method 'clickGetSmsCode'");
        target.mGetSmsCodeButton = Utils.castView(view, 2131296760, "field 'mGetSmsCodeButton'", Button.class);
        getSmsCodeView = view;
        view.setOnClickListener(new SmsCodeGetClickListener(this, target));

        view = Utils.findRequiredView(source, 2131297726, "field 'mSubmitButton' and method 'clickSubmit'");
        target.mSubmitButton = Utils.castView(view, 2131297726, "field 'mSubmitButton'", Button.class);
        submitView = view;
        view.setOnClickListener(new SmsCodeSubmitClickListener(this, target));

        target.mBottomLabel = Utils.findRequiredView(source, 2131296418, "field 'mBottomLabel'");
    }

    @Override
    public void unbind() {
        BaseSmsCodeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mMobileEdit = null;
        target.mPasswordEdit = null;
        target.mPasswordAgainEdit = null;
        target.mSmsCodeEdit = null;
        target.mGetSmsCodeButton = null;
        target.mSubmitButton = null;
        target.mBottomLabel = null;

        getSmsCodeView.setOnClickListener(null);
        getSmsCodeView = null;
        submitView.setOnClickListener(null);
        submitView = null;

        super.unbind();
    }
}
