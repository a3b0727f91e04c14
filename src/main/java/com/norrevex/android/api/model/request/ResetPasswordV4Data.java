/*
 * Resets a password using a phone number, country code and SMS code, the number being sent under
 * the key "userName".
 */
package com.norrevex.android.api.model.request;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordV4Data {

	@SerializedName("userName")
	public String mobile;

	@SerializedName("password")
	public String password;

	@SerializedName("countryCode")
	public String countryCode;

	@SerializedName("code")
	public String code;

	/**
	 * Same four-String order as the fields: mobile, password, countryCode, code.
	 */
	public ResetPasswordV4Data(String mobile, String password, String countryCode, String code) {
		this.mobile = mobile;
		this.password = password;
		this.countryCode = countryCode;
		this.code = code;
	}
}
