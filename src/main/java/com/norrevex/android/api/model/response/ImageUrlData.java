/*
 * Stores the img_path value in imageUrl; it is null when the key is absent.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

public class ImageUrlData {

    @SerializedName("img_path")
    public String imageUrl;
}
