package unnamed;

import android.view.View;

import com.norrevex.android.ui.base.BaseLoginActivity;

/**
 * The agreement box of the login dialog: a tap ticks or clears it.
 */
public class LoginCloseListener implements View.OnClickListener {
    public final BaseLoginActivity activity;

    public LoginCloseListener(BaseLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setSelected(!v.isSelected());
    }
}
