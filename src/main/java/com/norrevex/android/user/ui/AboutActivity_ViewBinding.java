/*
 * Connects AboutActivity to its inflated layout. The constructor looks up the version text and
 * debug view into the activity's fields and attaches a click listener to each of five clickable
 * views, keeping each view so its listener can be removed later. unbind reverses this once: it
 * clears the activity fields, detaches the listeners and then lets the base binding clean up.
 */
package com.norrevex.android.user.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

import unnamed.AboutAdviceFeedbackClickListener;
import unnamed.AboutDebugClickListener;
import unnamed.AboutGiveCommentClickListener;
import unnamed.AboutPrivacyPolicyClickListener;
import unnamed.AboutClickListener;

public class AboutActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind and used as the guard against a second unbind.
     */
    public AboutActivity target;

    public View giveCommentView;
    public View adviceFeedbackView;
    public View userProtocolView;
    public View privacyPolicyView;
    public View debugView;

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        super(target, source);
        this.target = target;

        // The findRequired lookups throw if the layout lacks the id, naming the field or method in
        // the message, so a layout change that drops one of these ids fails at bind time.
        target.mVersionText = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersionText'", TextView.class);
        target.mDebugView = Utils.findRequiredView(source, R.id.debug_view, "field 'mDebugView'");

        View view;
        // Each clickable view is stored in its own field only so unbind can detach the listener;
        // every listener is given both this binding and the activity.
        view = Utils.findRequiredView(source, R.id.give_comment, "method 'clickGiveComment'");
        giveCommentView = view;
        view.setOnClickListener(new AboutGiveCommentClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.advice_feedback, "method 'clickAdviceFeedback'");
        adviceFeedbackView = view;
        view.setOnClickListener(new AboutAdviceFeedbackClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.user_protocol, "method 'clickUserProtocol'");
        userProtocolView = view;
        view.setOnClickListener(new AboutClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'clickPrivacyPolicy'");
        privacyPolicyView = view;
        view.setOnClickListener(new AboutPrivacyPolicyClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.debug, "method 'clickDebug'");
        debugView = view;
        view.setOnClickListener(new AboutDebugClickListener(this, target));
    }

    @Override
    public void unbind() {
        // The target is cleared before anything else, so a second unbind throws instead of working
        // on fields that are already null.
        AboutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mVersionText = null;
        target.mDebugView = null;

        // Listeners, which were built with this binding and the activity, are removed before the
        // view fields are dropped.
        giveCommentView.setOnClickListener(null);
        giveCommentView = null;
        adviceFeedbackView.setOnClickListener(null);
        adviceFeedbackView = null;
        userProtocolView.setOnClickListener(null);
        userProtocolView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
        debugView.setOnClickListener(null);
        debugView = null;

        // Base cleanup runs last, after this class's own fields are cleared.
        super.unbind();
    }
}
