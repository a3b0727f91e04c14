/*
 * Describes a message posted to a live room: room id, user id and a notice URL, plus a nested
 * object holding the text, a type code and the sender's nickname.
 */
package com.norrevex.android.api.model.request;

public class LiveMessageData {

	public String roomid;
	
	public String userid;
	
	public String notice_url;
	
	public Message message;

	/**
	 * The message, type and nickName arguments are not stored on this object but wrapped into a
	 * new Message.
	 */
	public LiveMessageData(String roomId, String userId, String notice_url, String message, int type, String nickName) {
		this.roomid = roomId;
		this.userid = userId;
		this.notice_url = notice_url;
		this.message = new Message(message, type, nickName);
	}
	
	/**
	 * A private inner class, so only the enclosing constructor can create one.
	 */
	private class Message{
		
		public String message;
		
		public int type;
		
		public String nickname;
		

		public Message(String message,int type,String nickName) {
			this.message = message;
			this.type = type;
			this.nickname = nickName;
		}
	}
}
