/*
 * Holds a phone number and its country code, with the number sent under the key "userName".
 */
package com.norrevex.android.api.model.request;

import com.google.gson.annotations.SerializedName;

public class MobileData {

	/**
	 * The wire key is userName even though the value is a mobile number.
	 */
	@SerializedName("userName")
	public String mobile;

	@SerializedName("countryCode")
	public String countryCode;

	public MobileData(String mobile, String countryCode) {
		this.mobile = mobile;
		this.countryCode = countryCode;
	}
}
