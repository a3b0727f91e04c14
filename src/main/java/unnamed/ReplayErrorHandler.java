/*
 * Replay error listener that forwards only DOC_LOAD_FAILED to the holder's doc listener. Every
 * other error code, and the info text, is dropped.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.replay.ReplayErrorListener;

public class ReplayErrorHandler implements ReplayErrorListener {

    public final MediaPlayerHolder owner;

    public ReplayErrorHandler(MediaPlayerHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onError(ErrorCode errorCode, String info) {
        if (errorCode == ErrorCode.DOC_LOAD_FAILED) {
            MediaPlayerHolder.getDocListener(owner).onDocLoadFailed();
        }
    }
}
