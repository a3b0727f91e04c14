/*
 * Binds the welcome screen's register, account-login and WeChat-login buttons on top of the views
 * that BaseInActivity_ViewBinding binds, giving each a click listener built from this binding and
 * the activity. The constructor must run on the UI thread. unbind() clears this class's target and
 * listeners before calling super.unbind(), so both layers are released.
 */
package com.norrevex.android.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norrevex.android.R;
import com.norrevex.android.user.ui.in.BaseInActivity_ViewBinding;

import unnamed.RegisterClickListener;
import unnamed.WechatLoginClickListener;
import unnamed.WelcomeLoginClickListener;

/**
 * Adds the landing screen's three buttons on top of the sign-in screen bindings.
 */
public class WelcomeActivity_ViewBinding extends BaseInActivity_ViewBinding {
    public WelcomeActivity target;

    public View registerView;

    public View accountLoginView;

    public View wechatLoginView;

    @UiThread
    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        super(target, source);
        this.target = target;

        // Utils.findRequiredView throws if the layout has no view with this id; the string names
        // the bound method in that error message.
        View view = Utils.findRequiredView(source, R.id.register, "method 'clickRegister'");
        this.registerView = view;
        view.setOnClickListener(new RegisterClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.account_login, "method 'clickAccountLogin'");
        this.accountLoginView = view;
        view.setOnClickListener(new WelcomeLoginClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.wechat_login, "method 'clickWechatLogin'");
        this.wechatLoginView = view;
        view.setOnClickListener(new WechatLoginClickListener(this, target));
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        // A null target means unbind() already ran, so a second call fails here instead of
        // touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        this.registerView.setOnClickListener(null);
        this.registerView = null;
        this.accountLoginView.setOnClickListener(null);
        this.accountLoginView = null;
        this.wechatLoginView.setOnClickListener(null);
        this.wechatLoginView = null;

        // The base bindings are released last, after this class has dropped its own views.
        super.unbind();
    }
}
