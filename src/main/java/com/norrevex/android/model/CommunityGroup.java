/*
 * Pairs one parent Community with its child communities, as Gson reads them from the parent and
 * child keys.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommunityGroup {
    @SerializedName("parent")
    public Community parent;
    @SerializedName("child")
    public List<Community> child;
}
