/*
 * Focus listener that shows or hides the layout's b view as the watched view gains or loses focus.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.bokecc.livemodule.login.LoginLineLayout;

public class LoginLineFocusListener implements View.OnFocusChangeListener {
    public final LoginLineLayout layout;

    public LoginLineFocusListener(LoginLineLayout loginLineLayout) {
        this.layout = loginLineLayout;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // On gaining focus, b becomes visible (0 is View.VISIBLE) only if a holds text. Losing
            // focus always sets it to View.INVISIBLE (4), which keeps its layout space.
            if (!TextUtils.isEmpty(this.layout.a.getText())) {
                this.layout.b.setVisibility(0);
            }
        } else {
            this.layout.b.setVisibility(4);
        }
    }
}
