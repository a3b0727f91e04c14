/*
 * Timer task for a DWLivePlayer. It calls DWLivePlayer.a with its flag, then checks the value from
 * DWLivePlayer.a(player): at 5 or more it resets that value to 0 and returns; below 5 it calls
 * DWLivePlayer.d.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWLivePlayer;
import com.bokecc.sdk.mobile.live.logging.ELog;

import java.util.TimerTask;

public class PlayerRetryTask extends TimerTask {
    public final DWLivePlayer player;
    public final boolean retryFlag;

    public PlayerRetryTask(DWLivePlayer player, boolean retry) {
        this.player = player;
        this.retryFlag = retry;
    }

    @Override
    public void run() {
        DWLivePlayer.a(player, retryFlag);
        if (DWLivePlayer.a(player) >= 5) {
            // Only when DWLivePlayer.b returns true is the error logged and a task built from
            // DWLivePlayer.c started.
            if (DWLivePlayer.b(player)) {
                ELog.e("DWLivePlayer", "检测到播放出错且未恢复，将在检测网络状态后，尝试进行重连.");
                player.new a(DWLivePlayer.c(player))
                        .execute(new Void[0]);
            }
            DWLivePlayer.a(player, 0);
            return;
        }
        DWLivePlayer.d(player);
    }
}
