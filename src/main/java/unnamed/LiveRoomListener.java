/*
 * Callback contract for live-room events, each delivered to its own method as a single int,
 * boolean or String value, with the int codes defined by whoever calls them.
 */
package unnamed;

/**
 * 课程房间监听器
 *
 */
public interface LiveRoomListener {

    public void onRoomStatus(int msg);

    public void onChatMessage(String content);

    public void onUserState(int usercount);

    public void onPlayStateChange(int msg);

    public void onCustomMessage(String json);

    public void onKickOut(int msg);

    public void onSwitchVideoDoc(boolean show);

    public void onRoomName(String name);

    public void onInitStatus(int status);

    public void onUserCount(int count);

}
