/*
 * Sends a user's full list of Privacy entries for saving, under the key "privacySettings".
 */
package com.norrevex.android.api.model.request;

import com.google.gson.annotations.SerializedName;
import com.norrevex.android.model.Privacy;

import java.util.List;

public class PrivacyUpdateData {

	@SerializedName("userId")
	public String encryptUserId;

	@SerializedName("privacySettings")
	public List<Privacy> privacyList;

	public PrivacyUpdateData(String encryptUserId, List<Privacy> privacyList) {
		this.encryptUserId = encryptUserId;
		// Stores the caller's list reference, so later changes to that list before serialization
		// show up in the request.
		this.privacyList = privacyList;
	}

}
