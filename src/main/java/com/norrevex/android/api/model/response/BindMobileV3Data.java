/*
 * Response holding three user ids; the encrypted one comes from lowercase userid, and Gson matches
 * key case exactly.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

public class BindMobileV3Data {
    @SerializedName("userid")
    public String encryptUserId;
    @SerializedName("vice_user_id")
    public String viceUserId;
    @SerializedName("master_user_id")
    public String masterUserId;
}
