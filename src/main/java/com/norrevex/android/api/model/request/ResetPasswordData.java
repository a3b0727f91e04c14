/*
 * Resets a password by email, with src always fixed to "app".
 */
package com.norrevex.android.api.model.request;

public class ResetPasswordData {

	public String email;
	
	public String password;

	public String src;
	
	public ResetPasswordData(String email,String password) {
		// The same constant in every instance.
		src="app";
		this.email = email;
		this.password = password;
	}
}
