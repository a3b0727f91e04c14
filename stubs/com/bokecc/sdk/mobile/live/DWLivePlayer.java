// Stand-in for DWLivePlayer, the live stream player of CC's live SDK, which no registry serves.
// Nothing is decoded or drawn: DWLive prepares it when the viewer enters the stream and completes it
// when the stream ends; it keeps whether it plays.
package com.bokecc.sdk.mobile.live;

import android.content.Context;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class DWLivePlayer implements IMediaPlayer {
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private boolean playing;

    public DWLivePlayer(Context context) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    void prepared() {
        playing = true;
        if (preparedListener != null) {
            preparedListener.onPrepared(this);
        }
    }

    /** The stream has ended. */
    void completed() {
        playing = false;
        if (completionListener != null) {
            completionListener.onCompletion(this);
        }
    }

    @Override
    public void start() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getDuration() {
        return 0;
    }
}
