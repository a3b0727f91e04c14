package unnamed;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;

public class RtcSpeakListener implements RtcClient.RtcClientListener {
    public final LiveManager speakManager;

    public RtcSpeakListener(LiveManager xm) {
        this.speakManager = xm;
    }

    @Override
    public void onCameraOpen(int i, int i2) {

    }

    @Override
    public void onAllowSpeakStatus(boolean z) {
        LiveManager.setAllowSpeak(speakManager, z);
        if (!z && LiveManager.getSpeakStateCallback(speakManager) != null) {
            LiveManager.getSpeakStateCallback(speakManager).onSpeakDenied();
        }
    }

    @Override
    public void onDisconnectSpeak() {
        if (LiveManager.getRtcClientListener(speakManager) != null && LiveManager.isSpeaking(speakManager)) {
            LiveManager.getRtcClientListener(speakManager).onDisconnectSpeak();
        }
        if (LiveManager.getSpeakStateCallback(speakManager) != null) {
            LiveManager.getSpeakStateCallback(speakManager).onSpeakEnded();
        }
        LiveManager.setSpeaking(speakManager, false);
    }

    @Override
    public void onEnterSpeak(boolean z, boolean z2, String str) {
        if (LiveManager.getRtcClientListener(speakManager) != null) {
            LiveManager.getRtcClientListener(speakManager).onEnterSpeak(z, z2, str);
        }
        if (LiveManager.getSpeakStateCallback(speakManager) != null) {
            LiveManager.getSpeakStateCallback(speakManager).onSpeakStarted(z);
        }
        LiveManager.setSpeaking(speakManager, true);
    }

    @Override
    public void onSpeakError(Exception exception) {
        if (LiveManager.getRtcClientListener(speakManager) != null) {
            LiveManager.getRtcClientListener(speakManager).onSpeakError(exception);
        }
        if (LiveManager.getSpeakStateCallback(speakManager) != null) {
            LiveManager.getSpeakStateCallback(speakManager).onSpeakEnded();
        }
        LiveManager.setSpeaking(speakManager, false);
    }
}
