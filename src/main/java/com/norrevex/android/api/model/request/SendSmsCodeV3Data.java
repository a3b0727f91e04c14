/*
 * Asks for a verification code for one phone and country code, sent by text or by voice depending
 * on which method is called after construction.
 */
package com.norrevex.android.api.model.request;

public class SendSmsCodeV3Data {

	public String phone;

	public String countryCode;

	/**
	 * Stays null until sms() or voice() is called; if both are called, the later call wins.
	 */
	public String smsType;

	public SendSmsCodeV3Data(String phone, String countryCode) {
		this.phone = phone;
		this.countryCode = countryCode;
	}

	/**
	 * Returns this so it can be chained onto the constructor.
	 */
	public SendSmsCodeV3Data sms() {
		this.smsType = "text";
		return this;
	}

	public SendSmsCodeV3Data voice() {
		this.smsType = "voice";
		return this;
	}
}
