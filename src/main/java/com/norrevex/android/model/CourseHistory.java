/*
 * Gson-mapped record of the course a user last studied. It holds the last chapter's name, type,
 * duration and progress, plus a separate temporary-access block and a renewal URL.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CourseHistory implements Serializable {
    @SerializedName("name")
    public String name;

    @SerializedName("cover")
    public String coverUrl;

    @SerializedName("chapter_name")
    public String lastChapterName;
    // 知识点类型 1：视频，2：干货
    @SerializedName("chapter_type")
    public int lastChapterType;


    @SerializedName("video_time")
    public double lastChapterTotalDuration;

    @SerializedName("percentage")
    public double lastChapterStudyProgress;

    @SerializedName("last_play_chapter_id")
    public String lastChapterId;

    @SerializedName("course_id")
    public String courseId;

    @SerializedName("is_listen")
    public int isTempAuthCourseTag;

    @SerializedName("listen_info")
    public TempAuthCourse tempAuthCourse;

    @SerializedName("renewal_url")
    public String renewalUrl;

    /**
     * Only is_listen equal to 1 counts as temporary access; tempAuthCourse is read from
     * listen_info independently of this flag.
     */
    public boolean isTempAuthCourse() {
        return 1 == isTempAuthCourseTag;
    }

    /**
     * Named values for the chapter types 1 and 2 held in lastChapterType.
     */
    public static class ChapterType {
        public static final int VIDEO = 1;
        public static final int POST = 2;
    }

}
