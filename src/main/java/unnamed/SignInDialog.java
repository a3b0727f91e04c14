package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.widget.TextView;

import com.norrevex.android.R;

/**
 * The live room's roll call: the teacher gives the viewers some seconds to sign in; the popup
 * counts them down and goes when they are over or when the viewer has signed in.
 */
public class SignInDialog extends BasePopupWindow {
    public TextView countdownText;
    public int secondsLeft;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                dismissSignIn();
                return;
            }
            showSecondsLeft();
            handler.postDelayed(this, 1000);
        }
    };

    public SignInDialog(Context context) {
        super(context);
    }

    public static Context getHostContext(SignInDialog dialog) {
        return dialog.context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.signin_layout;
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationFactory.createShowAnimation();
    }

    @Override
    public Animation getDismissAnimation() {
        return AnimationFactory.createDismissAnimation();
    }

    @Override
    public void initViews() {
        countdownText = (TextView) findView(R.id.signin_countdown);
        findView(R.id.btn_signin).setOnClickListener(new SignInClickListener(this));
    }

    /** Starts the countdown of the roll call, in seconds. */
    public void setPosition(int seconds) {
        handler.removeCallbacks(tick);
        secondsLeft = seconds;
        showSecondsLeft();
        handler.postDelayed(tick, 1000);
    }

    public final void showSecondsLeft() {
        countdownText.setText("签到倒计时 " + secondsLeft + " 秒");
    }

    public void dismissSignIn() {
        handler.removeCallbacks(tick);
        dismiss();
    }
}
