/*
 * Registers by email and password; the isemail flag stays false because the constructor never sets
 * it.
 */
package com.norrevex.android.api.model.request;

public class RegisterData {

	public String email;

	public String password;
	
	/**
	 * Defaults to false.
	 */
	public boolean isemail = false;

	public RegisterData(String email, String password) {
		this.email = email;
		this.password = password;
	}
	
}
