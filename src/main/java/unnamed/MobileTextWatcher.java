package unnamed;

import android.text.Editable;

import com.norrevex.android.user.ui.ModifyMobileActivity;

/**
 * Mobile field of ModifyMobileActivity: until a code has been sent, the get-code button is enabled
 * only while the field holds a number.
 */
public class MobileTextWatcher extends TextWatcherAdapter {
    public final ModifyMobileActivity activity;

    public MobileTextWatcher(ModifyMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Once sent, the countdown owns the button.
        if (!ModifyMobileActivity.isSmsCodeSent(activity)) {
            activity.mGetSmsCodeButton.setEnabled(s.toString().trim().length() > 0);
        }
    }
}
