/*
 * Gson-mapped group of SystemCourseChapter entries, listed in order by
 * SystemCourseHomeInfo.sections.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SystemCourseSection implements Serializable {
    @SerializedName("chapters")
    public List<SystemCourseChapter> chapters;
}
