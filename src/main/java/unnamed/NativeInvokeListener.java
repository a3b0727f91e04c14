/*
 * Native-invoke listener for IjkMediaPlayer that returns true for every call and never looks at
 * the code or bundle it receives.
 */
package unnamed;

import android.os.Bundle;

import com.bokecc.sdk.mobile.live.replay.IjkPlayer;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class NativeInvokeListener implements IjkMediaPlayer.OnNativeInvokeListener {

    private final IjkPlayer player;

    public NativeInvokeListener(IjkPlayer player) {
        this.player = player;

    }

    @Override
    public boolean onNativeInvoke(int i, Bundle bundle) {
        return true;
    }
}
