/*
 * Response holding the encrypted user id, read from the key userId.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

public class BindMobile4MailData {

    @SerializedName("userId")
    public String encryptUserId;
}
