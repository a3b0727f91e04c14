/*
 * Process-wide holder for a local replay session: one static instance keeps the player, the
 * document view, the replay id and the listeners that UI components register. setReplayPlayer,
 * setReplayId and setDocView each push the full current parameter set to DWLiveLocalReplay, so
 * they can be called in any order. Values not yet set are passed as null.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveLocalReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveLocalReplayListener;
import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;
import com.bokecc.sdk.mobile.live.widget.DocView;

public class ReplayManager {

    /**
     * Created when the class loads, so getInstance returns a non-null manager unless this field is
     * reassigned.
     */
    public static ReplayManager instance = new ReplayManager();

    public ReplayChatListener roomListener;
    public ReplayStateCallback playCallback;
    public RoomInfoCallback docListener;
    public ReplayQAListener chatListener;
    public ProgressListener progressListener;

    public DWReplayPlayer replayPlayer;
    public DocView docView;
    public String replayId;
    public TemplateInfo templateInfo;

    /**
     * Built with a reference to this manager and passed along on every applyReplayParams call.
     */
    public DWLiveLocalReplayListener localReplayListener = new LocalReplayEventListener(this);

    public static RoomInfoCallback getDocListener(ReplayManager manager) {
        return manager.docListener;
    }

    public static ReplayChatListener getRoomListener(ReplayManager manager) {
        return manager.roomListener;
    }

    public static ReplayStateCallback getPlayCallback(ReplayManager manager) {
        return manager.playCallback;
    }

    public static ReplayQAListener getChatListener(ReplayManager manager) {
        return manager.chatListener;
    }

    public static ProgressListener getProgressListener(ReplayManager manager) {
        return manager.progressListener;
    }

    public static TemplateInfo setTemplateInfo(ReplayManager manager, TemplateInfo info) {
        manager.templateInfo = info;
        return info;
    }

    public static ReplayManager getInstance() {
        return instance;
    }

    public DWReplayPlayer getReplayPlayer() {
        return replayPlayer;
    }

    /**
     * Sends a reset to the progress listener and, when a player is set, reports the player's
     * duration. With no progress listener nothing is sent; with no player only the reset is sent.
     */
    public void notifyReplayReady() {
        if (progressListener != null) {
            progressListener.onReset();
            if (replayPlayer != null) {
                progressListener.onDurationKnown(replayPlayer.getDuration());
            }
        }
    }

    public void setRoomListener(ReplayChatListener listener) {
        this.roomListener = listener;
    }

    public void setChatListener(ReplayQAListener listener) {
        this.chatListener = listener;
    }

    public void setDocListener(RoomInfoCallback listener) {
        this.docListener = listener;
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    public void setReplayPlayer(DWReplayPlayer player) {
        this.replayPlayer = player;
        applyReplayParams();
    }

    public void setReplayId(String replayId) {
        this.replayId = replayId;
        applyReplayParams();
    }

    public void setDocView(DocView docView) {
        this.docView = docView;
        applyReplayParams();
    }

    /**
     * Does nothing when DWLiveLocalReplay.getInstance() returns null. The next setter call tries
     * again with all current values.
     */
    public final void applyReplayParams() {
        DWLiveLocalReplay localReplay = DWLiveLocalReplay.getInstance();
        if (localReplay != null) {
            localReplay.setReplayParams(localReplayListener, replayPlayer, docView, replayId);
        }
    }

    public interface ReplayStateCallback {
        void onReady();
    }
}
