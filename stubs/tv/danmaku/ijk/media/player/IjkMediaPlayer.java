// Stand-in for the IjkMediaPlayer class of bilibili's ijkplayer, which no registry serves: only its
// OnNativeInvokeListener, the interface that the app's NativeInvokeListener implements.
package tv.danmaku.ijk.media.player;

import android.os.Bundle;

public class IjkMediaPlayer {
    public interface OnNativeInvokeListener {
        boolean onNativeInvoke(int what, Bundle args);
    }
}
