/*
 * Maps one bottom tab: its name, its function type and how to jump, with jump_params kept as a
 * single unparsed string.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 底部tab
 */

public class HomeTabData implements Serializable{
    @SerializedName("name")
    public String name;
    @SerializedName("function_type")
    public String function_type;
    @SerializedName("jump_type")
    public String jump_type;
    @SerializedName("jump_params")
    public String jump_params;
}
