/*
 * Callback that receives replay chat messages as a single sorted set.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;

import java.util.TreeSet;

public interface ChatMessageListener2 {
	/**
	 * 聊天消息接口
	 */
	void onChatMessage(TreeSet<ReplayChatMsg> replayChatMsgList);
}
