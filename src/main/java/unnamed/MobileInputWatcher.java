package unnamed;

import android.text.Editable;

import com.norrevex.android.user.ui.VerifyMobileActivity;

/**
 * Mobile field of VerifyMobileActivity: until a code has been sent, the get-code button is enabled
 * only while the field holds a number.
 */
public class MobileInputWatcher extends TextWatcherAdapter {
    public final VerifyMobileActivity activity;

    public MobileInputWatcher(VerifyMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Once sent, the countdown owns the button.
        if (!activity.smsSent) {
            activity.mGetSmsCodeButton.setEnabled(s.toString().trim().length() > 0);
        }
    }
}
