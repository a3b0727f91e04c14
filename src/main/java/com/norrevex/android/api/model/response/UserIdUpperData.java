/*
 * Same single field as UserIdData, but read from the camel-case userId key.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

public class UserIdUpperData {
    @SerializedName("userId")
    public String encryptUserId;

}
