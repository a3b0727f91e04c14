/*
 * When the nickname dialog closes, sends a "close" event under the nickname-click key through the
 * activity class's static chat component. Any exception from sending is printed and caught, so the
 * dismissal itself is not affected.
 */
package unnamed;

import android.content.DialogInterface;

import com.norrevex.android.course.ui.CCLivePlayActivity;

public class LiveNicknameDismissListener implements DialogInterface.OnDismissListener {
    public final CCLivePlayActivity activity;

    public LiveNicknameDismissListener(CCLivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            CCLivePlayActivity.chatComponent.sendEvent("com.norrevex.android.cc.live.nickname.click", "close");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
