/*
 * Abstract base for paged list responses, mapping start, end and count; any of these reads as 0
 * when its key is missing.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

public abstract class BaseListResponse {
    @SerializedName("start")
    public int start;
    @SerializedName("end")
    public int end;
    @SerializedName("count")
    public int count;
}
