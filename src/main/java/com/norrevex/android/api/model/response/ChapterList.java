/*
 * Maps one chapter group with its list of sections; it can go through Java serialization whole
 * only if each SectionList in chapters is also Serializable.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 自定义章节list
 */
public class ChapterList implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("assignmentId")
    public String assignmentId;//作业ID
    @SerializedName("chapters")
    public ArrayList<SectionList> chapters;
    @SerializedName("is_guide")
    public String isGuide;

    /**
     * Has no annotation, so Gson binds it from a key named number when one is present and
     * otherwise leaves it 0.
     */
    public int number;

    @SerializedName("sections_chapters_click")
    public int sections_chapters_click;

    public boolean isGroupChecked; // 组元素选中状态

    public boolean isGroupChecked() {
        return isGroupChecked;
    }

    public void setGroupChecked(boolean isGroupChecked) {
        this.isGroupChecked = isGroupChecked;
    }
}
