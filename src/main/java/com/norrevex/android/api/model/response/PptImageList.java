/*
 * The raw List lets Gson fill ppt_images with whatever JSON types arrive: string elements stay
 * String and objects become maps.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * ppt_images_list详情
 */
public class PptImageList implements Serializable {

    @SerializedName("name")
    public String name;

    @SerializedName("ppt_images")
    public List ppt_images;
}
