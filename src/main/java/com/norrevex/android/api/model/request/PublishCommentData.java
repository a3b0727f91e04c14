/*
 * Posts a comment or a reply on a community topic. The topic id is sent as subjectId, the parent
 * comment as parentId and the kind as commentType.
 */
package com.norrevex.android.api.model.request;

import com.google.gson.annotations.SerializedName;

public class PublishCommentData {

	/**
	 * Values for the type field; the constructor stores whatever int is passed without checking.
	 */
	public static final int TYPE_COMMENT = 1;
	public static final int TYPE_REPLY = 2;

	@SerializedName("parentUserId")
	public int parentUserId;

	@SerializedName("userId")
	public int userId;

	@SerializedName("communityId")
	public int communityId;

	@SerializedName("subjectId")
	public int topicId;

	@SerializedName("commentContent")
	public String content;

	@SerializedName("commentType")
	public int type;

	@SerializedName("parentId")
	public int commentId;

	/**
	 * Seven positional arguments, five of them ints, so a swapped pair of ids compiles and is sent
	 * silently.
	 */
	public PublishCommentData(int parentUserId, int userId, int communityId, int topicId, String content, int type, int commentId) {
		this.parentUserId = parentUserId;
		this.userId = userId;
		this.communityId = communityId;
		this.topicId = topicId;
		this.content = content;
		this.type = type;
		this.commentId = commentId;
	}

}
