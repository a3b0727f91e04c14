/*
 * Carries one user id for unlinking WeChat, and also inherits ApiError's members.
 */
package com.norrevex.android.api.model.request;

import unnamed.ApiError;

public class UnbindWeixinData extends ApiError {

	public String userId;

	/**
	 * Only userId is set here; inherited fields keep whatever ApiError's no-argument constructor
	 * gives them.
	 */
	public UnbindWeixinData(String userId) {
		this.userId = userId;
	}
}
