/*
 * Runs the steps that follow video preparation for owner.view. It hands LiveVideoView.d's object
 * to setSurface on LiveVideoView.e when non-null, logs, sets LiveVideoView.f's object VISIBLE, and
 * calls a on LiveVideoView.g's object when present.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.live.video.LiveVideoView;
import com.bokecc.sdk.mobile.live.logging.ELog;

public class PreparedRunnable implements Runnable{
    public final VideoPreparedListener owner;

    public PreparedRunnable(VideoPreparedListener owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        // 将新的Surface赋予给播放器
        if (LiveVideoView.d(owner.view) != null) {
            LiveVideoView.e(owner.view).setSurface(LiveVideoView.d(
                    owner.view));
        }
        ELog.i("sdk_bokecc", "onPrepared...");
        LiveVideoView.f(owner.view).setVisibility(View.VISIBLE);
        if (LiveVideoView.g(owner.view) != null) {
            LiveVideoView.g(owner.view).a(owner.view);
        }
    }
}
