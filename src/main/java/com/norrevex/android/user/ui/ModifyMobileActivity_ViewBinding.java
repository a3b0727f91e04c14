/*
 * Wires ModifyMobileActivity's views and click handlers. The constructor assigns the five view
 * fields, then attaches listener objects to the country-code label, the get-code button and the OK
 * button. It keeps those three views so that unbind can detach their listeners. unbind clears the
 * target's fields and these references, and may be called only once per binding.
 */
package com.norrevex.android.user.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

import unnamed.ModifyMobileCountryCodeClickListener;
import unnamed.ModifyMobileOkClickListener;
import unnamed.ModifyMobileSmsClickListener;

public class ModifyMobileActivity_ViewBinding extends BaseActivity_ViewBinding
{
    /**
     * The activity being bound. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    public ModifyMobileActivity target;
    
    /**
     * Kept only so that unbind can remove the click listener set in the constructor; the same
     * applies to the two fields below.
     */
    public View countryCodeView;
    
    public View getSmsCodeView;
    
    public View okView;

    @UiThread
    public ModifyMobileActivity_ViewBinding(ModifyMobileActivity target, View source)
    {
        super(target, source);
        this.target = target;
        
        target.mCurrentMobileText = Utils.findRequiredViewAsType(source, R.id.current_mobile_text, "field 'mCurrentMobileText'", TextView.class);
        // One lookup serves both the field and the click handler, so the description names both. A
        // missing view makes the lookup fail and names them in its message.
        View view = Utils.findRequiredView(source, R.id.country_code_text,
                "field 'mCountryCodeText' and method 'clickCountryCode'");
        target.mCountryCodeText = Utils.castView(view, R.id.country_code_text, "field 'mCountryCodeText'", TextView.class);
        this.countryCodeView = view;
        // The listener receives both this binding and the target; what it calls is defined in its
        // own class.
        view.setOnClickListener(new ModifyMobileCountryCodeClickListener(ModifyMobileActivity_ViewBinding.this,
                target));
        target.mMobileEdit = Utils.findRequiredViewAsType(source, R.id.mobile_edit, "field 'mMobileEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.get_sms_code_button, "field 'mGetSmsCodeButton' and method 'clickGetSmsCode'");
        target.mGetSmsCodeButton = Utils.castView(view, R.id.get_sms_code_button, "field 'mGetSmsCodeButton'", TextView.class);
        this.getSmsCodeView = view;
        view.setOnClickListener(new ModifyMobileSmsClickListener(ModifyMobileActivity_ViewBinding.this, target));
        target.mSmsCodeEdit = Utils.findRequiredViewAsType(source, R.id.sms_code_edit, "field 'mSmsCodeEdit'", EditText.class);
        // The OK view is looked up only to attach a listener and is never assigned to a field on
        // the activity.
        view = Utils.findRequiredView(source, R.id.ok, "method 'clickOK'");
        this.okView = view;
        view.setOnClickListener(new ModifyMobileOkClickListener(ModifyMobileActivity_ViewBinding.this, target));
    }

    @Override
    public void unbind()
    {
        ModifyMobileActivity target = this.target;
        // The target is nulled first, so a second call throws here instead of clearing
        // already-null references.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.mCurrentMobileText = null;
        target.mCountryCodeText = null;
        target.mMobileEdit = null;
        target.mGetSmsCodeButton = null;
        target.mSmsCodeEdit = null;
        // Each listener is removed before its reference is dropped, so the views no longer hold
        // objects that point back to the activity.
        this.countryCodeView.setOnClickListener(null);
        this.countryCodeView = null;
        this.getSmsCodeView.setOnClickListener(null);
        this.getSmsCodeView = null;
        this.okView.setOnClickListener(null);
        this.okView = null;
        // The base class unbinding runs last, after this class's own fields have been cleared.
        super.unbind();
    }
}
