/*
 * Handler that receives countdown ticks as message codes, shows each number in the countdown text
 * view and updates the static ad-clicked flag.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.norrevex.android.ui.StartupAdPageActivity;

public class CountdownCallback extends Handler {
    public final StartupAdPageActivity activity;

    public CountdownCallback(StartupAdPageActivity startupAdPageActivity) {
        this.activity = startupAdPageActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        int count = msg.what;
        this.activity.mTasksView.setText(count + "");
        // The flag becomes true only when the count is 0, or when it is 1 and isAdShowing() is
        // false. For example, count 1 with the ad showing sets it false, and count 3 always sets
        // it false.
        if ((StartupAdPageActivity.isAdShowing() || !TextUtils.equals(msg.what + "", "1")) && !TextUtils.equals(msg.what + "", "0")) {
            StartupAdPageActivity.setAdClicked(false);
        } else {
            StartupAdPageActivity.setAdClicked(true);
        }
    }
}
