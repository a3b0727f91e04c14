/*
 * Watches the login dialog's phone field and toggles the OK button handed in at construction; only
 * afterTextChanged acts, and the activity is held but not read here.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.norrevex.android.ui.base.BaseLoginActivity;

/**
 * Enables the dialog's OK button only while something is typed.
 */
public class PhoneTextWatcher implements TextWatcher {
    public final BaseLoginActivity activity;
    public final Button okButton;

    public PhoneTextWatcher(BaseLoginActivity activity, Button okButton) {
        this.activity = activity;
        this.okButton = okButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace alone does not count: "   " trims to length 0 and keeps the button disabled,
        // while " 1" enables it.
        okButton.setEnabled(s.toString().trim().length() > 0);
    }
}
