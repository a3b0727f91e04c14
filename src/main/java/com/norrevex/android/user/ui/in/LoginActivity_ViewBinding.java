/*
 * Binds the login screen's views to LoginActivity after its layout is inflated, and undoes that
 * binding on unbind. The constructor runs the base binding first, then looks up an optional
 * agreement checkbox and three required views. It keeps each of those views so unbind can detach
 * the click listener it attached, and those listeners call back into the target. A second unbind
 * finds the target already cleared and throws.
 */
package com.norrevex.android.user.ui.in;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;

import unnamed.LoginIconCloseClickListener;
import unnamed.LoginOkClickListener;
import unnamed.LoginUsePasswordClickListener;

public class LoginActivity_ViewBinding extends BaseInActivity_ViewBinding {
    public LoginActivity target;
    public View okView;
    public View usePasswordView;
    public View closeView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View view) {
        super(target, view);
        this.target = target;
        // Optional lookup, so a layout without the agreement checkbox leaves checkView null rather
        // than failing the bind.
        target.checkView = Utils.findOptionalViewAsType(view, R.id.agreeCheckBox, "field 'checkView'", CheckBox.class);
        // A required lookup throws if the id is absent, and the quoted text names the bound member
        // in that error. The view is kept in okView only so unbind can remove its listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.ok, "method 'clickOK'");
        okView = findRequiredView;
        findRequiredView.setOnClickListener(new LoginOkClickListener(this, target));
        View findRequiredView2 = Utils.findRequiredView(view, R.id.usePassword, "method 'clickUsePassword'");
        usePasswordView = findRequiredView2;
        findRequiredView2.setOnClickListener(new LoginUsePasswordClickListener(this, target));
        View findRequiredView3 = Utils.findRequiredView(view, R.id.close, "method 'iconClose'");
        closeView = findRequiredView3;
        findRequiredView3.setOnClickListener(new LoginIconCloseClickListener(this, target));
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so any later unbind call hits the check
        // above. super.unbind runs last, releasing the base bindings after this subclass's own.
        this.target = null;
        target.checkView = null;
        this.okView.setOnClickListener(null);
        this.okView = null;
        this.usePasswordView.setOnClickListener(null);
        this.usePasswordView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        super.unbind();
    }
}
