/*
 * When the SMS code view reports its input is finished, stores the entered code on the activity
 * and then passes the same string to verifyCode.
 */
package unnamed;

import com.norrevex.android.lib.widget.gridpassword.SmsCodeView2;
import com.norrevex.android.user.ui.in.SMSCodeActivity;

public class SmsCodeInputListener implements SmsCodeView2.OnInputFinishListener {

    public final SMSCodeActivity activity;

    public SmsCodeInputListener(SMSCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputFinish(String s) {

        SMSCodeActivity.setCode(activity, s);
        SMSCodeActivity.verifyCode(activity, s);
    }
}
