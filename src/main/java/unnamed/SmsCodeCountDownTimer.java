package unnamed;

import android.os.CountDownTimer;

import com.norrevex.android.user.ui.BaseSmsCodeActivity;

public class SmsCodeCountDownTimer extends CountDownTimer {

    public final BaseSmsCodeActivity activity;

    public SmsCodeCountDownTimer(BaseSmsCodeActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    /**
     * Re-enables the button and restores its colour and label once the countdown ends.
     */
    @Override
    public void onFinish() {
        activity.mGetSmsCodeButton.setEnabled(true);
        activity.mGetSmsCodeButton.setTextColor(activity.getResources().getColor(2131099797));
        activity.mGetSmsCodeButton.setText(2131820930);
    }

    /**
     * Shows the remaining whole seconds. For example, 59,400 ms remaining displays 59.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        activity.mGetSmsCodeButton.setText(activity.getString(2131820932, millisUntilFinished / 1000L));
    }
}
