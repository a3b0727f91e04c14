/*
 * Logs in with a phone number, SMS code and country code, written as userName, code and
 * countryCode.
 */
package com.norrevex.android.api.model.request;

import com.google.gson.annotations.SerializedName;

public class SMSLoginData {

	@SerializedName("userName")
	public String mobile;

	@SerializedName("code")
	public String smsCode;

	@SerializedName("countryCode")
	public String countryCode;

	/**
	 * The code comes before the country code in the arguments.
	 */
	public SMSLoginData(String mobile, String smsCode, String countryCode) {
		this.mobile = mobile;
		this.smsCode = smsCode;
		this.countryCode = countryCode;
	}
}
