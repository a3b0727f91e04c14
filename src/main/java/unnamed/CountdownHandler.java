/*
 * Handler that runs a countdown on a LiveGoodsSheet. Each message whose what is 1 takes one step
 * off the sheet's duration, splits the remainder into hour, minute and second, and writes each
 * padded value into its own text view. When all four unit counters on the sheet read zero, it
 * cancels the sheet's timer.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

public class CountdownHandler extends Handler {
    public final LiveGoodsSheet timer;

    public CountdownHandler(LiveGoodsSheet timer) {
        this.timer = timer;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages with any other code are ignored, apart from the base handling above.
        if (msg.what == 1) {
            LiveGoodsSheet.decrementDuration(timer);
            Map map = timer.splitTime(LiveGoodsSheet.getDuration(timer));
            // String.valueOf turns a missing map key into the text "null", which is then passed to
            // DateUtils.parseFloat.
            String hour = String.valueOf(map.get("hour"));
            String minute = String.valueOf(map.get("minute"));
            String second = String.valueOf(map.get("second"));
            LiveGoodsSheet.getHourView(timer).setText(LiveGoodsSheet.padTime(timer, (long) DateUtils.parseFloat(hour)));
            LiveGoodsSheet.getMinuteView(timer).setText(LiveGoodsSheet.padTime(timer, (long) DateUtils.parseFloat(minute)));
            LiveGoodsSheet.getSecondView(timer).setText(LiveGoodsSheet.padTime(timer, (long) DateUtils.parseFloat(second)));
            // The stop check runs after the views are updated, so the final values are shown
            // before the timer is cancelled.
            if (LiveGoodsSheet.getUnitsA(timer) == 0 && LiveGoodsSheet.getUnitsB(timer) == 0 && LiveGoodsSheet.getUnitsC(timer) == 0 && LiveGoodsSheet.getUnitsD(timer) == 0) {
                LiveGoodsSheet.getTimer(timer).cancel();
            }
        }
    }
}
