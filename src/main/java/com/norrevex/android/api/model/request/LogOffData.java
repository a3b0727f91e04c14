/*
 * Carries the user id, phone, country code and SMS code for an account cancellation request, each
 * under a camelCase key.
 */
package com.norrevex.android.api.model.request;

import com.google.gson.annotations.SerializedName;

public class LogOffData {

	@SerializedName("userId")
	public String encryptUserId;

	@SerializedName("userName")
	public String userName;

	@SerializedName("countryCode")
	public String countryCode;

	@SerializedName("smsCode")
	public String smsCode;

	/**
	 * The argument order puts countryCode before userName, unlike the field order, so callers must
	 * follow the signature.
	 */
	public LogOffData(String encryptUserId, String countryCode, String userName, String smsCode) {
		this.encryptUserId = encryptUserId;
		this.countryCode = countryCode;
		this.userName = userName;
		this.smsCode = smsCode;
	}
}
