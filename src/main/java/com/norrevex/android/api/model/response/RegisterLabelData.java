/*
 * Maps one label with an icon string and its display text.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

public class RegisterLabelData {

    @SerializedName("icon")
    public String icon;

    @SerializedName("text")
    public String text;
}
