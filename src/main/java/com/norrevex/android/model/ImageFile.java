/*
 * Local image record with an id, file path, size and a selection flag; it has no JSON mapping.
 */
package com.norrevex.android.model;

import java.io.Serializable;

public class ImageFile implements Serializable {

    public long id;
    public String path;
    public long size;
    public boolean selected;
}
