/*
 * Injects SMSCodeActivity's four views and attaches click listeners to the resend and voice
 * buttons after the base binding. All four lookups are required, so a layout missing any of these
 * ids fails at bind time. unbind nulls the injected fields and removes both listeners, then calls
 * the base unbind. A second call throws.
 */
package com.norrevex.android.user.ui.in;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norrevex.android.lib.widget.gridpassword.SmsCodeView2;
import com.norrevex.android.model.R;

import unnamed.SMSCodeSendClickListener;
import unnamed.SMSCodeVoiceClickListener;

public class SMSCodeActivity_ViewBinding extends BaseInActivity_ViewBinding {
    public SMSCodeActivity target;
    public View sendView;
    public View voiceView;

    @UiThread
    public SMSCodeActivity_ViewBinding(SMSCodeActivity target, View view) {
        super(target, view);
        this.target = target;
        target.mSendLabel = Utils.findRequiredViewAsType(view, R.id.send_label, "field 'mSendLabel'", TextView.class);
        // One view serves both as the mSendBtn field and as the click source. castView checks that
        // it is a Button, and the quoted text lists both uses for the error message.
        View findRequiredView = Utils.findRequiredView(view, R.id.send_again, "field 'mSendBtn' and method 'clickSend'");
        target.mSendBtn = Utils.castView(findRequiredView, R.id.send_again, "field 'mSendBtn'", Button.class);
        sendView = findRequiredView;
        findRequiredView.setOnClickListener(new SMSCodeSendClickListener(this, target));
        // mSmsEdit must be a SmsCodeView2, which the activity relies on for its code-change
        // listener and clearCode.
        target.mSmsEdit = Utils.findRequiredViewAsType(view, R.id.smsEdit, "field 'mSmsEdit'", SmsCodeView2.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.voiceBtn, "field 'mVoiceBtn' and method 'clickVoice'");
        target.mVoiceBtn = Utils.castView(findRequiredView2, R.id.voiceBtn, "field 'mVoiceBtn'", Button.class);
        voiceView = findRequiredView2;
        findRequiredView2.setOnClickListener(new SMSCodeVoiceClickListener(this, target));
    }

    @Override
    public void unbind() {
        SMSCodeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first so a repeated call is caught by the check above. Fields are
        // nulled before listeners are removed, and the base unbind runs last.
        this.target = null;
        target.mSendLabel = null;
        target.mSendBtn = null;
        target.mSmsEdit = null;
        target.mVoiceBtn = null;
        sendView.setOnClickListener(null);
        sendView = null;
        voiceView.setOnClickListener(null);
        voiceView = null;
        super.unbind();
    }
}
