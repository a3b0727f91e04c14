/*
 * Drives the get-SMS-code button countdown on the owning activity: each tick shows the remaining
 * whole seconds, and on finish the button is re-enabled, recoloured and given its original label
 * again.
 */
package unnamed;

import com.norrevex.android.R;
import android.os.CountDownTimer;

import com.norrevex.android.user.ui.BaseSmsCodeActivity;

public class SmsCodeCountDownTimer extends CountDownTimer {

    public final BaseSmsCodeActivity activity;

    public SmsCodeCountDownTimer(BaseSmsCodeActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.mGetSmsCodeButton.setEnabled(true);
        activity.mGetSmsCodeButton.setTextColor(activity.getResources().getColor(R.color.tab_checked_text_color));
        activity.mGetSmsCodeButton.setText(R.string.sms_code_count_down_timer_get_sms_code_button);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds are truncated by integer division, so 59,500 ms remaining shows 59.
        activity.mGetSmsCodeButton.setText(activity.getString(R.string.text_sms_code_count_down_timer, millisUntilFinished / 1000L));
    }
}
