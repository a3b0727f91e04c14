/*
 * Registers with a phone number, password, SMS code and country code, fixing the source to
 * "android" and sending the channel as channelType.
 */
package com.norrevex.android.api.model.request;

import com.google.gson.annotations.SerializedName;

public class RegisterV3Data {

	@SerializedName("userName")
	public String userName;

	@SerializedName("password")
	public String password;

	@SerializedName("code")
	public String code;

	@SerializedName("countryCode")
	public String countryCode;

	@SerializedName("channelType")
	public String channel;

	@SerializedName("source")
	public String source;

	/**
	 * The arguments run userName, password, countryCode, code, channel; code comes after
	 * countryCode, unlike the field order, so callers must follow this signature.
	 */
	public RegisterV3Data(String userName, String password, String countryCode, String code, String channel) {
		this.userName = userName;
		this.password = password;
		this.countryCode = countryCode;
		this.code = code;
		// Fixed here, not taken from the caller.
		this.source = "android";
		this.channel = channel;
	}
}
