/*
 * Paged user list read from appoint_list, with start, end and count inherited from
 * BaseListResponse.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;
import com.norrevex.android.model.User;

import java.util.List;

public class AppliedUserList extends BaseListResponse {
    @SerializedName("appoint_list")
    public List<User> users;
}
