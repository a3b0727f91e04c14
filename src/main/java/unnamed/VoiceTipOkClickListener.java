package unnamed;

import android.view.View;

import com.norrevex.android.user.ui.in.SMSCodeActivity;

/**
 * OK in the voice code tip: closes the tip and asks for the code by voice call.
 */
public class VoiceTipOkClickListener implements View.OnClickListener {
    public final SMSCodeActivity activity;
    public final BottomDialog dialog;

    public VoiceTipOkClickListener(SMSCodeActivity activity, BottomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        SMSCodeActivity.requestVoiceCode(activity);
    }
}
