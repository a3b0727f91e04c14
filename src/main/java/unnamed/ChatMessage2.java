/*
 * Plain holder for one chat message, with a getter and setter per field and no other logic. The
 * chat adapter reads content, isSelf, headUrl and role to choose and draw a row. The local replay
 * task reads offsetSeconds to decide when a message appears.
 */
package unnamed;

public class ChatMessage2 {

    public String senderId;
    public String nickname;
    public String avatarUrl;


    public String time;
    /**
     * Kept as text; the replay task skips empty values and parses the rest as whole seconds, so a
     * non-numeric value makes that parse throw.
     */
    public String offsetSeconds;//回放时间(秒)
    public boolean isTeacher;
    /**
     * True selects the self-message layout in the chat adapter.
     */
    public boolean isSelf;//是否为自己发送

    public String chatTime;
    /**
     * Empty or null makes the adapter show a default avatar for the role instead of loading this
     * URL.
     */
    public String headUrl;//头像
    public String role;
    public String imageUrl;
    public String roomId;
    /**
     * May hold an image tag, which the adapter shows as a picture instead of text.
     */
    public String content;//聊天内容

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }



    public String getOffsetSeconds() {
        return offsetSeconds;
    }

    public void setOffsetSeconds(String offsetSeconds) {
        this.offsetSeconds = offsetSeconds;
    }

    public boolean isTeacher() {
        return isTeacher;
    }

    public void setTeacher(boolean teacher) {
        isTeacher = teacher;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String extra;


    public String getChatTime() {
        return chatTime;
    }

    public void setChatTime(String chatTime) {
        this.chatTime = chatTime;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
