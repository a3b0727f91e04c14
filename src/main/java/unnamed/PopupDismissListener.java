/*
 * When the popup is dismissed, cancels the owning question view's TimerTask and Timer, so no
 * scheduled work keeps running after the popup closes.
 */
package unnamed;

import android.widget.PopupWindow;

import java.util.Timer;
import java.util.TimerTask;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PracticeQuestionView owner;

    public PopupDismissListener(PracticeQuestionView owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        TimerTask timerTask = this.owner.timerTask;
        // Either field may be null when it was never started; the null checks skip it.
        if (timerTask != null) {
            timerTask.cancel();
        }
        Timer timer = this.owner.timer;
        if (timer != null) {
            timer.cancel();
        }
    }
}
