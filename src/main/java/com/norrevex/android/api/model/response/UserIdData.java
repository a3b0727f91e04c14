/*
 * Wraps one id string read from the lowercase userid key.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

public class UserIdData {
    @SerializedName("userid")
    public String encryptUserId;

}
