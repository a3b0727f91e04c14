/*
 * Study schedule for one date, with the courses listed under it. Each item carries server fields
 * as strings, plus three fields without @SerializedName that start as false, false and 1:
 * vipItemTag, bannerItemTag and currentPage.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CourseStudy implements Serializable {

    //学习时间
    @SerializedName("date")
    public String studyDate;

    @SerializedName("course_list")
    public List<CourseStudyItem> courseList;

    public static class CourseStudyItem {
        //1:是可以点击 0:不可点击
        @SerializedName("is_course_begins")
        public String isCourseBegins;
        // 开课时间
        @SerializedName("course_start_time")
        public String courseStartTime;

        @SerializedName("end_time")
        public String endTime;

        @SerializedName("start_time")
        public String startTime;

        @SerializedName("goods_id")
        public String goodsId;

        @SerializedName("course_id")
        public String courseId;

        @SerializedName("pc_cover_img")
        public String pcCoverImg;

        /**
         * completion_rate arrives as a string, so any numeric use needs parsing by the caller.
         */
        @SerializedName("completion_rate")
        public String completionRate;

        @SerializedName("cover")
        public String cover;

        //课程名称
        @SerializedName("name")
        public String name;

        @SerializedName("renewal_url")
        public String renewalUrl;

        //最后学习知识点
        @SerializedName("last_play_chapter_name")
        public String lastPlayChapterName;

        @SerializedName("modality_class")
        public String modalityClass;

        @Expose
        public boolean vipItemTag = false;
        //加载更多时banner 占位item
        @Expose
        public boolean bannerItemTag = false;
        //加载更多时 当前加载的页数
        @Expose
        public int currentPage = 1;
    }
}
