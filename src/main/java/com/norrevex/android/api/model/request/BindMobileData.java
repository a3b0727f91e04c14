/*
 * Holds the four strings needed to bind a phone number to a user: user id, country code, phone and
 * verification code.
 */
package com.norrevex.android.api.model.request;

public class BindMobileData {

	public String userId;
	
	public String countryCode;
	
	public String phone;
	
	public String code;

	/**
	 * The four arguments are all Strings and positional, so callers must keep this order.
	 */
	public BindMobileData(String userId, String countryCode, String phone, String code) {
		this.userId = userId;
		this.countryCode = countryCode;
		this.phone = phone;
		this.code = code;
	}
}
