// Stand-in for RtcClient, the connect-mic (WebRTC) client of CC's live SDK, which no registry serves:
// it holds the listener that DWLive tells what becomes of the viewer's application to speak.
package com.bokecc.sdk.mobile.live.rtc;

public class RtcClient {
    public interface RtcClientListener {
        void onCameraOpen(int width, int height);

        void onAllowSpeakStatus(boolean isAllowSpeak);

        void onDisconnectSpeak();

        void onEnterSpeak(boolean isVideo, boolean needAdjust, String videoSize);

        void onSpeakError(Exception e);
    }

    private final RtcClientListener listener;

    public RtcClient(RtcClientListener listener) {
        this.listener = listener;
    }

    public RtcClientListener getListener() {
        return listener;
    }
}
