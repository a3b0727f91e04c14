/*
 * Asks for a user's privacy settings, with the type fixed to "privacy".
 */
package com.norrevex.android.api.model.request;

import com.google.gson.annotations.SerializedName;

public class PrivacyGetData {

	@SerializedName("type")
	public String type;

	@SerializedName("userId")
	public String encryptUserId;

	public PrivacyGetData(String encryptUserId) {
		// Fixed in the constructor, so this class only ever asks for that one settings type.
		this.type = "privacy";
		this.encryptUserId = encryptUserId;
	}

}
