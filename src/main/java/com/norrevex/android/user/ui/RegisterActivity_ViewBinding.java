/*
 * Adds the user-protocol click binding on top of the base SMS-code screen binding, which handles
 * the views the two screens share. The constructor attaches a listener object to the protocol
 * view, and unbind detaches it. unbind then lets the base class clear its own bindings.
 */
package com.norrevex.android.user.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;

import unnamed.UserProtocolClickListener;

public class RegisterActivity_ViewBinding extends BaseSmsCodeActivity_ViewBinding
{
    public RegisterActivity target;
    
    public View userProtocolView;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target, View source)
    {
        // The base binding runs first and binds the shared fields of the SMS-code screen.
        super(target, source);
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.user_protocol, "method 'clickUserProtocol'");
        this.userProtocolView = view;
        view.setOnClickListener(new UserProtocolClickListener(RegisterActivity_ViewBinding.this, target));
    }

    @Override
    public void unbind()
    {
        RegisterActivity target = this.target;
        // This class's target is nulled first, so a second call fails here before the base unbind
        // is reached again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        // Only the protocol view is cleared here; super.unbind handles the rest.
        this.userProtocolView.setOnClickListener(null);
        this.userProtocolView = null;
        super.unbind();
    }
}
