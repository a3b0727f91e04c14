/*
 * Asks for an SMS code to be sent, for either registration or account recovery, with a message and
 * a one-element phone list. It has no constructor taking arguments; a caller creates an empty
 * instance and then calls one of the two builder methods, which sets all three fields and returns
 * the same object.
 */
package com.norrevex.android.api.model.request;

import java.util.ArrayList;
import java.util.List;

public class SendSmsCodeData {

	public static final String TYPE_REGISTER = "register";
	public static final String TYPE_GETBACK = "getback";

	public List<String> phone;
	public String message;

	public String type;

	/**
	 * Sets type, message and a new phone list holding only this number; calling it again or
	 * calling createGetBackData replaces all three.
	 */
	public SendSmsCodeData createRegisterData(String phone, String msg) {
		this.type = TYPE_REGISTER;
		this.message = msg;
		this.phone = new ArrayList<>();
		this.phone.add(phone);
		return this;
	}

	/**
	 * Same steps as createRegisterData, but with the recovery type.
	 */
	public SendSmsCodeData createGetBackData(String phone, String msg) {
		this.type = TYPE_GETBACK;
		this.message = msg;
		this.phone = new ArrayList<>();
		this.phone.add(phone);
		return this;
	}

}
