package unnamed;

import com.norrevex.android.R;
import android.os.CountDownTimer;

import com.norrevex.android.user.ui.in.SMSCodeActivity;

/**
 * Counts down the wait before another code may be asked for on the button, then enables it again.
 */
public class SendCodeCountDownTimer extends CountDownTimer {
    public final SMSCodeActivity activity;

    public SendCodeCountDownTimer(SMSCodeActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The remaining whole seconds, so 59,400 ms shows 59.
        activity.mSendBtn.setText(activity.getString(R.string.text_sms_code_count_down_timer, millisUntilFinished / 1000L));
    }

    @Override
    public void onFinish() {
        activity.mSendBtn.setEnabled(true);
        activity.mSendBtn.setText(R.string.sms_code_count_down_timer_get_sms_code_button);
    }
}
