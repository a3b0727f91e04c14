/*
 * One slot in a comment's image list, holding either a photo path or the add button.
 */
package com.norrevex.android.model;

import java.io.Serializable;

public class CommentImage implements Serializable {
    public String photoPath;
    // 添加按钮的图标资源ID
    public int addButtonResId;

    /**
     * Any positive resource id marks the add-button slot; the default of 0 means a photo.
     */
    public boolean isAddButton() {
        return addButtonResId > 0;
    }
}
