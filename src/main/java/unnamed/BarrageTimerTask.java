/*
 * Timer task that, on each run, sends an empty message with what value 0 through the object that
 * BarrageLayout.d returns for its layout.
 */
package unnamed;

import com.bokecc.livemodule.live.chat.barrage.BarrageLayout;

import java.util.TimerTask;

public class BarrageTimerTask extends TimerTask {
   public final BarrageLayout layout;

   public BarrageTimerTask(BarrageLayout barrageLayout) {
       layout = barrageLayout;
   }

   @Override
   public void run() {
       BarrageLayout.d(layout).sendEmptyMessage(0);
   }
}
