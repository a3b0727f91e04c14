// Stand-in for LiveVideoView of CC's live demo module, which no registry serves: the live video's
// place, black, with nothing drawn. e() enters the room's stream through the app's LiveManager (the
// demo's core handler) with this view's player; a() leaves it. The listener hears when the stream
// plays and when it ends.
package com.bokecc.livemodule.live.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLivePlayer;

import unnamed.LiveManager;

public class LiveVideoView extends FrameLayout {
    public interface a {
        void onLiveStatus(DWLive.PlayStatus status);

        void onStreamEnd(boolean isNormal);
    }

    private final DWLivePlayer player;
    private a listener;

    public LiveVideoView(Context context) {
        this(context, null);
    }

    public LiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        player = new DWLivePlayer(context);
        player.setOnPreparedListener(mp -> post(() -> {
            if (listener != null) {
                listener.onLiveStatus(DWLive.PlayStatus.PLAYING);
            }
        }));
        player.setOnCompletionListener(mp -> post(() -> {
            if (listener != null) {
                listener.onStreamEnd(true);
            }
        }));
    }

    public void setLiveVideoListener(a listener) {
        this.listener = listener;
    }

    /** Starts playing the room's stream. */
    public void e() {
        LiveManager.getInstance().setPlayer(player);
        LiveManager.getInstance().startPlayback(null);
    }

    /** Stops playing, when the room is left. */
    public void a() {
        LiveManager.getInstance().stopLive();
    }
}
