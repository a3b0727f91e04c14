/*
 * Passes a tap on the code screen's send control to the activity's clickSend, once Butter Knife's
 * debouncing base class has let the tap through; both references are fixed when the binding builds
 * the listener.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.in.SMSCodeActivity;
import com.norrevex.android.user.ui.in.SMSCodeActivity_ViewBinding;

/**
 * Butter Knife's click for SMSCodeActivity.clickSend: rapid repeat taps are dropped.
 */
public class SMSCodeSendClickListener extends DebouncingOnClickListener {
    public final SMSCodeActivity_ViewBinding binding;
    public final SMSCodeActivity activity;

    public SMSCodeSendClickListener(SMSCodeActivity_ViewBinding binding, SMSCodeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Runs on the main thread from the base class's onClick, so clickSend may touch views
        // directly.
        activity.clickSend();
    }
}
