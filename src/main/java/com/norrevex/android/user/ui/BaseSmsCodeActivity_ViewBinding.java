/*
 * Wires BaseSmsCodeActivity to its layout. The four text fields and the bottom label are looked up
 * into the activity, and the two buttons are stored as typed fields and given click listeners.
 * unbind clears every field it set, detaches both listeners and then defers to the base binding.
 */
package com.norrevex.android.user.ui;

import com.norrevex.android.R;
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

        target.mMobileEdit = Utils.findRequiredViewAsType(source, R.id.mobile_edit, "field 'mMobileEdit'", EditText.class);
        target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.base_sms_code_activity_password_edit, "field 'mPasswordEdit'", EditText.class);
        target.mPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.password_again_edit, "field 'mPasswordAgainEdit'", EditText.class);
        target.mSmsCodeEdit = Utils.findRequiredViewAsType(source, R.id.sms_code_edit, "field 'mSmsCodeEdit'", EditText.class);

        View view;
        // The same view serves as both field and click target, so it is looked up once and cast to
        // Button; castView fails if the view is not a Button.
        view = Utils.findRequiredView(source, R.id.get_sms_code_button, "field 'mGetSmsCodeButton' and method 'clickGetSmsCode'");
        target.mGetSmsCodeButton = Utils.castView(view, R.id.get_sms_code_button, "field 'mGetSmsCodeButton'", Button.class);
        // Kept separately so unbind can detach the listener even after the activity's field has
        // been nulled.
        getSmsCodeView = view;
        view.setOnClickListener(new SmsCodeGetClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.submit_button, "field 'mSubmitButton' and method 'clickSubmit'");
        target.mSubmitButton = Utils.castView(view, R.id.submit_button, "field 'mSubmitButton'", Button.class);
        submitView = view;
        view.setOnClickListener(new SmsCodeSubmitClickListener(this, target));

        target.mBottomLabel = Utils.findRequiredView(source, R.id.bottom_label, "field 'mBottomLabel'");
    }

    @Override
    public void unbind() {
        // Cleared first, so a second unbind throws rather than touching views that are already
        // null.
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
