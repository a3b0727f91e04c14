/*
 * Attaches click listeners to the password-login screen's OK and forgotten-password views after
 * the base binding runs. Both listeners call back into LoginWithPasswordActivity, and both views
 * are kept so unbind can remove their listeners. A second unbind throws because the target is
 * already cleared.
 */
package com.norrevex.android.user.ui.in;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;

import unnamed.LoginWithPasswordForgetClickListener;
import unnamed.LoginWithPasswordOkClickListener;

public class LoginWithPasswordActivity_ViewBinding extends BaseInActivity_ViewBinding {
    public LoginWithPasswordActivity target;
    public View okView;
    public View forgetPasswordView;

    @UiThread
    public LoginWithPasswordActivity_ViewBinding(LoginWithPasswordActivity target, View view) {
        super(target, view);
        this.target = target;
        // Required lookup: a layout missing the id fails here, and the quoted text names the
        // method in the error.
        View findRequiredView = Utils.findRequiredView(view, R.id.ok, "method 'clickOK'");
        this.okView = findRequiredView;
        findRequiredView.setOnClickListener(new LoginWithPasswordOkClickListener(this, target));
        View findRequiredView2 = Utils.findRequiredView(view, R.id.forgetPassword, "method 'clickForgetPassword'");
        this.forgetPasswordView = findRequiredView2;
        findRequiredView2.setOnClickListener(new LoginWithPasswordForgetClickListener(this, target));
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first so a repeated unbind is caught above. The base unbind runs
        // after this class's listeners are removed.
        this.target = null;
        this.okView.setOnClickListener(null);
        this.okView = null;
        this.forgetPasswordView.setOnClickListener(null);
        this.forgetPasswordView = null;
        super.unbind();
    }
}
