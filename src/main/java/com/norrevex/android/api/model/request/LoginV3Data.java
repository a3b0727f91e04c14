/*
 * Sends a user name, password and country code for password login.
 */
package com.norrevex.android.api.model.request;

import com.google.gson.annotations.SerializedName;

public class LoginV3Data {

	@SerializedName("userName")
	public String userName;

	@SerializedName("countryCode")
	public String countryCode;

	@SerializedName("password")
	public String password;

	/**
	 * The password comes second in the arguments but last among the fields, so callers must match
	 * this signature and not the field order.
	 */
	public LoginV3Data(String userName, String password, String countryCode) {

		this.userName = userName;
		this.password = password;
		this.countryCode = countryCode;
	}
}
