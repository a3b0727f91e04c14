package unnamed;

import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;

import java.util.TreeSet;

/**
 * Messages come as a TreeSet, so they are sorted and hold no duplicates by its ordering.
 */
public interface ReplayChatListener {

    void onChatMessage(TreeSet<ReplayChatMsg> chatMsg);
}
