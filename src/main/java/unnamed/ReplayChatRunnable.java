/*
 * Runnable that passes the value of ReplayChatComponent.c for the host's component into that
 * component's b method.
 */
package unnamed;

import com.bokecc.livemodule.replay.chat.ReplayChatComponent;

public class ReplayChatRunnable implements Runnable {

    public final ReplayChatSyncTask host;

    public ReplayChatRunnable(ReplayChatSyncTask host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.component.b(ReplayChatComponent.c(host.component));
    }
}
