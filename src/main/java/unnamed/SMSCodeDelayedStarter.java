package unnamed;

import com.norrevex.android.user.ui.in.SMSCodeActivity;

/**
 * Posted shortly after the code screen opens: focuses the code input and brings up the keyboard.
 */
public class SMSCodeDelayedStarter implements Runnable {
    public final SMSCodeActivity activity;

    public SMSCodeDelayedStarter(SMSCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mSmsEdit.handleClick();
    }
}
