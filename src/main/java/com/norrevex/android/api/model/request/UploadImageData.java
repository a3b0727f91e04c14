/*
 * Request body for an image upload; type and image_type are fixed by their initializers, and only
 * file varies per call.
 */
package com.norrevex.android.api.model.request;

public class UploadImageData {
    public int type = 8;
    public String image_type = "jpg";
    public String file;

    public UploadImageData(String file) {
        this.file = file;
    }
}
