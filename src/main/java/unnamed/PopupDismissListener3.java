/*
 * When the popup is dismissed, cancels the owning question view's TimerTask and then its Timer,
 * each only if it is set.
 */
package unnamed;

import android.widget.PopupWindow;

import java.util.Timer;
import java.util.TimerTask;

public class PopupDismissListener3 implements PopupWindow.OnDismissListener {

    public final PracticeQuestionView2 owner;

    public PopupDismissListener3(PracticeQuestionView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        TimerTask timerTask = owner.timerTask;
        if (timerTask != null) {
            // Cancelling leaves both fields set. A cancelled Timer cannot schedule work again, so
            // a new one is needed before reuse.
            timerTask.cancel();
        }
        Timer timer = owner.timer;
        if (timer != null) {
            timer.cancel();
        }
    }
}
