/*
 * Wires ModifyPasswordActivity's three password fields and attaches a listener object to the OK
 * view. It keeps the OK view so that unbind can detach that listener. unbind clears the fields,
 * throws if called a second time, and ends by calling the base unbind.
 */
package com.norrevex.android.user.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

import unnamed.PasswordOkClickListener;

public class ModifyPasswordActivity_ViewBinding extends BaseActivity_ViewBinding
{
    /**
     * Nulled by unbind, which is how a repeated unbind is detected.
     */
    public ModifyPasswordActivity target;
    
    public View okView;

    @UiThread
    public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source)
    {
        super(target, source);
        this.target = target;
        
        target.mOldPasswordEdit = Utils.findRequiredViewAsType(source, R.id.old_password_edit, "field 'mOldPasswordEdit'", EditText.class);
        target.mNewPasswordEdit = Utils.findRequiredViewAsType(source, R.id.new_password_edit, "field 'mNewPasswordEdit'", EditText.class);
        target.mNewPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.new_password_again_edit, "field 'mNewPasswordAgainEdit'", EditText.class);
        // The OK view is looked up only for its click listener, so the activity gets no field for
        // it.
        View view = Utils.findRequiredView(source, R.id.ok, "method 'clickOK'");
        this.okView = view;
        view.setOnClickListener(new PasswordOkClickListener(ModifyPasswordActivity_ViewBinding.this, target));
    }

    @Override
    public void unbind()
    {
        ModifyPasswordActivity target = this.target;
        // Clearing the target first makes every unbind after the first one throw here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.mOldPasswordEdit = null;
        target.mNewPasswordEdit = null;
        target.mNewPasswordAgainEdit = null;
        // The listener is removed before the reference is dropped, so the view no longer points to
        // the binding or the activity.
        this.okView.setOnClickListener(null);
        this.okView = null;
        super.unbind();
    }
}
