/*
 * Course list response that adds valid_time, stored as totalLearnTime, to whatever
 * ListData<Course> maps.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;
import com.norrevex.android.model.Course;

public class AppliedCourseList extends ListData<Course> {
    @SerializedName("valid_time")
    public int totalLearnTime;
}
