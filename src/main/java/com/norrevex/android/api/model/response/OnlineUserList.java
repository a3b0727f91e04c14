/*
 * Holds a count and a list of User objects; count comes from its own key, and nothing ties it to
 * the list size.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;
import com.norrevex.android.model.User;

import java.util.List;

public class OnlineUserList {

    @SerializedName("count")
    public int count;

    @SerializedName("user_list")
    public List<User> users;
}
