// Stand-in for LiveRoomLayout of CC's live demo module, which no registry serves: the layer over the
// live video (plain here, with nothing on it). It keeps the room-status and user listeners the app
// hands it; with nothing on the layer to tap, they are not called.
package com.bokecc.livemodule.live.room;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class LiveRoomLayout extends RelativeLayout {
    /** Hears what is tapped on the layer. */
    public interface b {
    }

    /** Hears about the room's viewers. */
    public interface c {
    }

    private b statusListener;
    private c userListener;

    public LiveRoomLayout(Context context) {
        super(context);
    }

    public LiveRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLiveRoomStatusListener(b listener) {
        statusListener = listener;
    }

    public void setLiveRoomUserListener(c listener) {
        userListener = listener;
    }

    /** Back to the portrait layer: the plain layer is the same in both. */
    public void h() {
    }

    /** The stream plays: the layer shows. */
    public void onLivePlaying() {
        setVisibility(VISIBLE);
    }
}
