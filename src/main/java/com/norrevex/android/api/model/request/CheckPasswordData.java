/*
 * Sends a user id and password for verification, with the id field written under the key "userId".
 */
package com.norrevex.android.api.model.request;

import com.google.gson.annotations.SerializedName;

public class CheckPasswordData {

	/**
	 * The Java name says encrypted, but the wire key is plain userId.
	 */
	@SerializedName("userId")
	public String encryptUserId;

	@SerializedName("password")
	public String password;

	public CheckPasswordData(String encryptUserId, String password) {
		this.encryptUserId = encryptUserId;
		this.password = password;
	}
}
