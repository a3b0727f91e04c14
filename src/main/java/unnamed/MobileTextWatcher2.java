package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.norrevex.android.user.ui.in.BaseInActivity;

/**
 * Mobile field of the sign-in screens: each change updates the clear button and the OK button.
 */
public class MobileTextWatcher2 implements TextWatcher {
    public final BaseInActivity activity;

    public MobileTextWatcher2(BaseInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateButtonState();
    }
}
