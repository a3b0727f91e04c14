package unnamed;

/**
 * Hears what becomes of the viewer's connect-mic (speaking) in the live room.
 */
public interface VoteCallback {
    void onEnterSpeak(boolean isVideo, boolean needAdjust, String videoSize);

    void onDisconnectSpeak();

    void onSpeakError(Exception e);
}
