package unnamed;

/**
 * Hears the state of the viewer's connect-mic: refused, started (with or without video), ended.
 */
public interface CameraCallback {
    void onSpeakDenied();

    void onSpeakStarted(boolean isVideo);

    void onSpeakEnded();
}
