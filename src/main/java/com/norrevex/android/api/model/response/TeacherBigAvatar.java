/*
 * Holds one url string read from the url key; unlike its neighbours it is not Serializable.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

public class TeacherBigAvatar {
    @SerializedName("url")
    public String url;
}
