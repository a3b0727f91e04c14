/*
 * Token response fields named exactly as their JSON keys, since none are annotated, plus the
 * members of ApiError; expires_in is an int.
 */
package com.norrevex.android.api.model.response;

import unnamed.ApiError;

public class WeixinAccessTokenData extends ApiError {
    public String access_token;

    public int expires_in;

    public String refresh_token;

    public String openid;

    public String scope;

    public String unionid;

}
