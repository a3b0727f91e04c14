// Stand-in for the IAliyunVodPlayer interface of Aliyun's player SDK, which no registry serves: the
// player's states and the listener interfaces that the app implements and hands to AliyunVodPlayer.
package com.aliyun.vodplayer.media;

public interface IAliyunVodPlayer {
    enum PlayerState {
        Idle, Prepared, Started, Paused, Stopped, Completed
    }

    /** How the picture is turned; nothing is drawn, so the player only takes it. */
    enum VideoRotate {
    }

    /** How the picture is mirrored; nothing is drawn, so the player only takes it. */
    enum VideoMirrorMode {
    }

    /** How the picture is fitted to its view; nothing is drawn, so the player only takes it. */
    enum VideoScalingMode {
    }

    /** Set on the app's player view to keep full screen in portrait; the app only checks whether one is set. */
    interface LockPortraitListener {
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnErrorListener {
        void onError(int errorCode, int errorEvent, String errorMessage);
    }

    interface OnInfoListener {
        void onInfo(int what, int extra);
    }

    interface OnLoadingListener {
        void onLoadStart();

        void onLoadEnd();

        void onLoadProgress(int percent);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(int percent);
    }

    interface OnChangeQualityListener {
        void onChangeQualitySuccess(String finalQuality);

        void onChangeQualityFail(int code, String message);
    }

    interface OnRePlayListener {
        void onReplaySuccess();
    }

    interface OnAutoPlayListener {
        void onAutoPlayStarted();
    }

    interface OnFirstFrameStartListener {
        void onFirstFrameStart();
    }

    interface OnPcmDataListener {
        void onPcmData(byte[] data, int size);
    }

    interface OnTimeExpiredErrorListener {
        void onTimeExpiredError();
    }

    interface OnStoppedListener {
        void onStopped();
    }

    interface OnCircleStartListener {
        void onCircleStart();
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(int width, int height);
    }
}
