package unnamed;

import android.os.CountDownTimer;

import com.norrevex.android.user.ui.in.SMSCodeActivity;

/**
 * Runs while a voice code request is blocked; when it ends, another voice code may be asked for.
 */
public class VoiceCodeCountDownTimer extends CountDownTimer {
    public final SMSCodeActivity activity;

    public VoiceCodeCountDownTimer(SMSCodeActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        SMSCodeActivity.setCanSendVoice(activity, true);
    }
}
