/*
 * Forwards each click on its view to the held dialog's confirm().
 */
package unnamed;

import android.view.View;

public class ButtonClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public ButtonClickListener(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.confirm();
    }
}
