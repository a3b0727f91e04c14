/*
 * Show/hide toggle for a password field, where protocolChecked holds whether the password is
 * currently visible. Each click flips the field between masked and plain text, swaps the button
 * icon to match and flips the flag.
 */
package unnamed;

import com.norrevex.android.R;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.norrevex.android.user.ui.in.BaseInActivity;

public class PasswordToggleListener implements View.OnClickListener {

    public final BaseInActivity activity;

    public PasswordToggleListener(BaseInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // True means the password is showing, so this click masks it.
        if (this.activity.protocolChecked) {
            this.activity.mPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // The cursor is placed back at the end of the text after the transformation method
            // changes.
            this.activity.mPasswordEdit.setSelection(this.activity.mPasswordEdit.getText().length());
            this.activity.mShowHideBtn.setImageResource(R.drawable.password_toggle_listener_ic_show_hide_btn);
            this.activity.protocolChecked = false;
        } else {
            this.activity.mPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            this.activity.mPasswordEdit.setSelection(this.activity.mPasswordEdit.getText().length());
            this.activity.mShowHideBtn.setImageResource(R.drawable.ic_show_hide_btn);
            this.activity.protocolChecked = true;
        }
    }
}
