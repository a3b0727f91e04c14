/*
 * Handles the confirm button of a BottomDialog in MainActivity: it records through the app's data
 * manager that the protocol window was shown, dismisses the dialog, and then calls initData with
 * the Bundle captured when the listener was built.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.norrevex.android.ui.MainActivity;

public class DialogConfirmClickListener4 implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomDialog dialog;
    public final Bundle savedState;

    public DialogConfirmClickListener4(MainActivity activity, BottomDialog dialog, Bundle savedState) {
        this.activity = activity;
        this.dialog = dialog;
        this.savedState = savedState;
    }

    @Override
    public void onClick(View v) {
        activity.getMTApp().dataManager.markProtocolWindowShown();
        dialog.dismiss();
        activity.initData(savedState);
    }
}
