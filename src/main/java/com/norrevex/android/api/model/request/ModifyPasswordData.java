/*
 * Sends a user id with the old and new passwords for a password change, the id going under
 * "userId".
 */
package com.norrevex.android.api.model.request;

import com.google.gson.annotations.SerializedName;

public class ModifyPasswordData {

	@SerializedName("userId")
	public String encryptUserId;

	@SerializedName("oldPassword")
	public String oldPassword;

	@SerializedName("newPassword")
	public String newPassword;

	/**
	 * oldPassword comes before newPassword here; swapping them still compiles.
	 */
	public ModifyPasswordData(String encryptUserId, String oldPassword, String newPassword) {
		this.encryptUserId = encryptUserId;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}
}
