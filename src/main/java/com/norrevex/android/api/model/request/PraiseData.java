/*
 * Likes a topic or a comment in a community, identified by community, object, object type, the
 * owner's user id and the liking user.
 */
package com.norrevex.android.api.model.request;

import com.google.gson.annotations.SerializedName;

public class PraiseData {

	/**
	 * Values for objectType; the constructor accepts any int and does not check against them.
	 */
	public static final int OBJECT_TYPE_TOPIC = 1;
	public static final int OBJECT_TYPE_COMMENT = 2;

	@SerializedName("communityId")
	public int communityId;

	@SerializedName("objectId")
	public int objectId;

	@SerializedName("objectType")
	public int objectType;

	/**
	 * The user id of the owner of the liked object, kept apart from the liking user's id.
	 */
	@SerializedName("parentUserId")
	public int parentUserId;

	@SerializedName("userId")
	public int userId;

	public PraiseData(int communityId, int objectId, int objectType, int parentUserId, int userId) {
		this.communityId = communityId;
		this.objectId = objectId;
		this.objectType = objectType;
		this.parentUserId = parentUserId;
		this.userId = userId;
	}
}
