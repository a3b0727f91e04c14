package unnamed;

import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;

import java.util.TreeSet;

/**
 * 用于接受回放获取到的对话信息监听器
 *
 */
public interface ReplayChatListener {
    /**
     * 所有对话消息
     *
     * @param replayChatMsgSet 对话信息
     */
    void onChatMessage(TreeSet<ReplayChatMsg> replayChatMsgSet);

}
