/*
 * Wraps the messagelist array as Message objects; it is null when the key is missing.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;
import com.norrevex.android.model.Message;

import java.util.List;

public class MessageList {

    @SerializedName("messagelist")
    public List<Message> messages;
}
