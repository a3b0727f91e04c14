/*
 * Resets a password using a phone number, country code and SMS code, the number being sent under
 * the key "phone".
 */
package com.norrevex.android.api.model.request;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordV3Data {

	@SerializedName("phone")
	public String mobile;

	@SerializedName("password")
	public String password;

	@SerializedName("countryCode")
	public String countryCode;

	@SerializedName("code")
	public String code;

	/**
	 * The password comes second and the code last, so callers must keep this order of four
	 * Strings.
	 */
	public ResetPasswordV3Data(String mobile, String password, String countryCode, String code) {
		this.mobile = mobile;
		this.password = password;
		this.countryCode = countryCode;
		this.code = code;
	}
}
