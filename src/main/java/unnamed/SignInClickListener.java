/*
 * Completes a sign-in tap: it dismisses the dialog, shows a confirmation toast, then sends a roll
 * call through LiveManager.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

public class SignInClickListener implements View.OnClickListener {

    public SignInClickListener(SignInDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onClick(View view) {
        owner.dismissSignIn();
        Toast.makeText(SignInDialog.getHostContext(owner), "您已签到", Toast.LENGTH_SHORT).show();
        LiveManager manager = LiveManager.getInstance();
        // When getInstance returns null, the toast is still shown and only the roll call is
        // skipped.
        if (manager != null) {
            manager.sendRollCall();
        }
    }

    public final SignInDialog owner;


}
