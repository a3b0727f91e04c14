/*
 * Changes a user's phone number. It carries the new number and its SMS code together with the old
 * code and password that verify the change.
 */
package com.norrevex.android.api.model.request;

import com.google.gson.annotations.SerializedName;

public class ModifyMobileData{

	@SerializedName("userId")
	public String encryptUserId;

	@SerializedName("countryCode")
	public String countryCode;

	@SerializedName("newPhone")
	public String newPhone;

	@SerializedName("newCode")
	public String smsCode;

	@SerializedName("oldCode")
	public String verifySmsCode;

	@SerializedName("password")
	public String verifyPassword;

	/**
	 * Six positional Strings; the two codes sit side by side, so swapping smsCode and
	 * verifySmsCode compiles yet sends each code under the other's key.
	 */
	public ModifyMobileData(String encryptUserId, String countryCode, String newPhone, String smsCode, String verifySmsCode, String verifyPassword) {
		this.encryptUserId = encryptUserId;
		this.countryCode = countryCode;
		this.newPhone = newPhone;
		this.smsCode = smsCode;
		this.verifySmsCode = verifySmsCode;
		this.verifyPassword = verifyPassword;
	}
}
