/*
 * Reads the login screen's code input, trims surrounding whitespace and passes the result to the
 * given callback. With a null callback, the click does nothing beyond reading the field.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.ui.base.BaseLoginActivity;

public class LoginClickListener implements View.OnClickListener {
    public final BaseLoginActivity activity;
    public final ResultCallback callback;

    public LoginClickListener(BaseLoginActivity activity, ResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        String code = BaseLoginActivity.getCodeInput(activity).getText().toString().trim();
        if (callback != null) {
            callback.onResult(code);
        }
    }
}
