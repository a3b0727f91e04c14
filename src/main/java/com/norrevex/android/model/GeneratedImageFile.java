/*
 * Plain Serializable holder for a generated image: its file path, width, height and Base64 text.
 */
package com.norrevex.android.model;

import java.io.Serializable;

public class GeneratedImageFile implements Serializable {
    public String path;
    public int width;
    public int height;

    public String base64;
}
