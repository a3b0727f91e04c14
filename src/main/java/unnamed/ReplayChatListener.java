package unnamed;

import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;

import java.util.TreeSet;

/**
 * 用于接受回放获取到的对话信息监听器
 *
 * Messages come as a TreeSet, so they are sorted and hold no duplicates by its ordering.
 */
public interface ReplayChatListener {

    /**
     * 所有对话消息
     *
     * @param chatMsg 对话信息
     */
    void onChatMessage(TreeSet<ReplayChatMsg> chatMsg);
}
