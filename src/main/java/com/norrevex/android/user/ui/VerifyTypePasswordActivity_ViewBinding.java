/*
 * Butter Knife binding for VerifyTypePasswordActivity. The constructor runs the base binding, then
 * finds the password field and the OK view in source and attaches the click listener. unbind
 * undoes this and detaches the listener so the view stops referencing the activity.
 */
package com.norrevex.android.user.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

import unnamed.OkClickListener2;

public class VerifyTypePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {

    public VerifyTypePasswordActivity target;
    public View okView;

    @UiThread
    public VerifyTypePasswordActivity_ViewBinding(VerifyTypePasswordActivity target,
                                                  View source) {
        super(target, source);

        this.target = target;

        target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.password_edit,
                "field 'mPasswordEdit'", EditText.class);

        // findRequiredView throws, quoting this description, when the layout has no OK view.
        okView = Utils.findRequiredView(source, R.id.ok, "method 'clickOK'");
        okView.setOnClickListener(new OkClickListener2(this, target));
    }

    @Override
    public void unbind() {
        VerifyTypePasswordActivity target = this.target;
        // The target field doubles as a guard, so a second unbind fails loudly instead of touching
        // released views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPasswordEdit = null;

        okView.setOnClickListener(null);
        okView = null;

        super.unbind();
    }
}
