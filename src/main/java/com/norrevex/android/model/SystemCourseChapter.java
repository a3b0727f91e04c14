/*
 * Gson-mapped chapter of a system course, carrying its video URL and its teacher list.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SystemCourseChapter implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String title;
    @SerializedName("desc")
    public String description;
    @SerializedName("vod_url")
    public String videoUrl;
    @SerializedName("job_url")
    public String topicIdStr;
    @SerializedName("teachersInfo")
    public List<User> teachers;
    @Expose
    public User teacher;//不解析，手动设置

    /**
     * On the first call it caches teachers.get(0) into teacher and returns the cached value after
     * that. teachers must be non-null and non-empty on that first call. If the first entry is
     * null, the list is read again on the next call.
     */
    public User getTeacher() {
        if (teacher == null) {
            teacher = teachers.get(0);
        }
        return teacher;
    }
}
