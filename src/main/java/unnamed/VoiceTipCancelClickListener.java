package unnamed;

import android.view.View;

import com.norrevex.android.user.ui.in.SMSCodeActivity;

/**
 * Cancel in the voice code tip: closes the tip without asking for a voice code.
 */
public class VoiceTipCancelClickListener implements View.OnClickListener {
    public final SMSCodeActivity activity;
    public final BottomDialog dialog;

    public VoiceTipCancelClickListener(SMSCodeActivity activity, BottomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
