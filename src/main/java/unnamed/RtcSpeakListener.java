/*
 * RTC client listener that keeps a LiveManager's speaking state in step with the RTC client.
 * Enter, disconnect and error events are forwarded to the manager's own RtcClientListener and
 * speak-state callback when set, and then the manager's speaking flag is updated. Allow-speak
 * changes are stored, and a denial is reported. Camera-open events are ignored.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;

public class RtcSpeakListener implements RtcClient.RtcClientListener {
    public final LiveManager speakManager;

    public RtcSpeakListener(LiveManager xm) {
        this.speakManager = xm;
    }

    @Override
    public void onCameraOpen(int width, int height) {

    }

    @Override
    public void onAllowSpeakStatus(boolean isAllowSpeak) {
        LiveManager.setAllowSpeak(speakManager, isAllowSpeak);
        // Only a denial reaches the callback; a grant just updates the stored flag.
        if (!isAllowSpeak && LiveManager.getSpeakStateCallback(speakManager) != null) {
            LiveManager.getSpeakStateCallback(speakManager).onSpeakDenied();
        }
    }

    @Override
    public void onDisconnectSpeak() {
        // The disconnect is forwarded to the RtcClientListener only while the manager still counts
        // as speaking. The speak-state callback is told the session ended either way.
        if (LiveManager.getRtcClientListener(speakManager) != null && LiveManager.isSpeaking(speakManager)) {
            LiveManager.getRtcClientListener(speakManager).onDisconnectSpeak();
        }
        if (LiveManager.getSpeakStateCallback(speakManager) != null) {
            LiveManager.getSpeakStateCallback(speakManager).onSpeakEnded();
        }
        LiveManager.setSpeaking(speakManager, false);
    }

    @Override
    public void onEnterSpeak(boolean isVideo, boolean needAdjust, String videoSize) {
        if (LiveManager.getRtcClientListener(speakManager) != null) {
            LiveManager.getRtcClientListener(speakManager).onEnterSpeak(isVideo, needAdjust, videoSize);
        }
        if (LiveManager.getSpeakStateCallback(speakManager) != null) {
            LiveManager.getSpeakStateCallback(speakManager).onSpeakStarted(isVideo);
        }
        // The flag is set after the callbacks, so while they run, isSpeaking still returns the old
        // value.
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
        // An error ends speaking the same way a disconnect does, but it is forwarded without the
        // speaking check.
        LiveManager.setSpeaking(speakManager, false);
    }
}
