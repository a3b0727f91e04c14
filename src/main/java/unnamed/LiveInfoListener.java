/*
 * Info listener for a DWLivePlayer's media player that ignores every info event and returns false,
 * which reports the event as not handled.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWLivePlayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class LiveInfoListener implements IMediaPlayer.OnInfoListener {
    public final DWLivePlayer player;

    public LiveInfoListener(DWLivePlayer dwLivePlayer) {
        this.player = dwLivePlayer;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        return false;
    }
}
