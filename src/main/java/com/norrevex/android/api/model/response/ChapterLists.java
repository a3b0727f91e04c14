/*
 * Same shape as ChapterList, but it holds SectionLists and lacks the guide, number and click
 * fields. Its isGroupChecked flag starts false and changes only through the setter or direct
 * writes.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ChapterLists implements Serializable {
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("assignmentId")
    public String assignmentId;//作业ID

    @SerializedName("chapters")
    public ArrayList<SectionLists> chapters;

    public boolean isGroupChecked; // 组元素选中状态

    public boolean isGroupChecked() {
        return isGroupChecked;
    }

    public void setGroupChecked(boolean isGroupChecked) {
        this.isGroupChecked = isGroupChecked;
    }
}
