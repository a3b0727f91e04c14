package unnamed;

import com.norrevex.android.R;
import android.os.CountDownTimer;

import com.norrevex.android.user.ui.VerifyMobileActivity;

/**
 * Counts down the wait before another code may be asked for on the button, then enables it again.
 */
public class SmsCountDownTimer extends CountDownTimer {
    public final VerifyMobileActivity activity;

    public SmsCountDownTimer(VerifyMobileActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The remaining whole seconds, so 59,400 ms shows 59.
        activity.mGetSmsCodeButton.setText(activity.getString(R.string.text_sms_code_count_down_timer, millisUntilFinished / 1000L));
    }

    @Override
    public void onFinish() {
        activity.mGetSmsCodeButton.setEnabled(true);
        activity.mGetSmsCodeButton.setText(R.string.sms_code_count_down_timer_get_sms_code_button);
    }
}
