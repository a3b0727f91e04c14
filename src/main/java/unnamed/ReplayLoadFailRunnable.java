/*
 * Switches the replay room layout to a load-failure state: it calls a with false, hides fields b
 * and c, shows the view from e, sets "视频加载失败" (video load failed) and "点击重试" (tap to retry) on the
 * views from f and g, then calls l.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.replay.room.ReplayRoomLayout;

public class ReplayLoadFailRunnable implements Runnable {
    public final ReplayRoomLayout lock;

    public ReplayLoadFailRunnable(ReplayRoomLayout layout) {
        this.lock = layout;
    }

    @Override
    public void run() {
        ReplayRoomLayout.a(this.lock, false);
        this.lock.b.setVisibility(View.INVISIBLE);
        this.lock.c.setVisibility(View.INVISIBLE);
        ReplayRoomLayout.e(this.lock).setVisibility(View.VISIBLE);
        ReplayRoomLayout.f(this.lock).setText("视频加载失败");
        ReplayRoomLayout.g(this.lock).setText("点击重试");
        this.lock.l();
    }
}
