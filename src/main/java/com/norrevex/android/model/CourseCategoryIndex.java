/*
 * Index payload for course browsing, made of two independent lists: plain categories with id, name
 * and cover image, and operation-mode items with parent id, style and selection flag, all stored
 * as strings.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CourseCategoryIndex implements Serializable {
    // 分类
    @SerializedName("category")
    public List<CategoryItem> categoryItemList;

    public static class CategoryItem {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("img_cover")
        public String img_cover;
    }

    //根据operation_mode分类
    @SerializedName("operation_mode")
    public List<OperationModeItem> operationModeItemList;

    public static class OperationModeItem {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("parent_id")
        public String parent_id;
        @SerializedName("style")
        public String style;
        /**
         * is_selected stays a string; nothing here converts it to a boolean.
         */
        @SerializedName("is_selected")
        public String is_selected;
    }
}
