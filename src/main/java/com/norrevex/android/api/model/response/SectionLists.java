/*
 * Same Gson and Serializable section model as SectionList, but without the manuscript,
 * is_studytime, chapters_click and currentPoint fields; isVideo, initForAudio and setPlayData
 * behave the same. setPlayData takes a SectionList as its source, so playback data moves from a
 * SectionList into a SectionLists, not the reverse.
 */
package com.norrevex.android.api.model.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SectionLists implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("cover")
    public String cover;

    @SerializedName("name")
    public String name;

    @SerializedName("desc")
    public String desc;

    @SerializedName("vod_url")
    public String videoUrl;

    @SerializedName("vod_id")
    public String vod_id;

    @SerializedName("mp3")
    public String audioUrl;

    @SerializedName("teachers")
    public String teachers;

    @SerializedName("is_audition")
    public String is_audition;

    @SerializedName("job_url")
    public String job_url;

    @SerializedName("job_endtime")
    public String job_endtime;

    @SerializedName("job_details")
    public String job_details;

    @SerializedName("is_download")
    public String is_download;

    /**
     * 大类
     */
    @SerializedName("type")
    public String type;

    @SerializedName("assignmentId")
    public String assignmentId;

    /**页面的 小类*/
    @SerializedName("sectionId")
    public String sectionId;

    /**页面 是否完成 run = 0 没有进行 1=正在进行 2=已完成*/
    @SerializedName("isStart")
    public int isStart;

    @SerializedName("chapterPercentage")
    public int chapterPercentage;

    @SerializedName("publishTime")
    public String publishTime;

    @SerializedName("isPublishTime")
    public String isPublishTime;

    @SerializedName("sort")
    public String sort;

    @SerializedName("video_time")
    public String video_time;

    @SerializedName("mp4_size")
    public String mp4_size;

    @SerializedName("mp3_size")
    public String mp3_size;

    @SerializedName("subject_id")
    public String subject_id;


    /**
     * No annotation, so Gson maps this field under the key isCheckChild.
     */
    public boolean isCheckChild;//是否被选中

    public String isDownCompled;

    public String getIsDownCompled() {
        return isDownCompled;
    }

    public void setIsDownCompled(String isDownCompled) {
        this.isDownCompled = isDownCompled;
    }

    public boolean isCheckChild() {
        return isCheckChild;
    }

    public void setCheckChild(boolean checkChild) {
        isCheckChild = checkChild;
    }

    /**
     * A null or empty videoUrl gives false; otherwise only a lowercase .mp4 ending gives true, so
     * "x.mp4" is true and "x.m3u8" is false.
     */
    public boolean isVideo() {
        if (TextUtils.isEmpty(videoUrl)) {
            return false;
        } else {
            return videoUrl.endsWith(".mp4");
        }
    }

    /**
     * Copies videoUrl over audioUrl whenever isVideo is false, so an mp3 value is lost if videoUrl
     * is empty or not an .mp4 link.
     */
    public void initForAudio () {
        if (!isVideo()) {
            audioUrl = videoUrl;
        }
    }

    /**
     * Takes id, cover, videoUrl and audioUrl from a SectionList, leaves the other fields as they
     * are, and returns this; a null argument throws NullPointerException.
     */
    public SectionLists setPlayData(SectionList data) {
        this.id = data.id;
        this.cover = data.cover;
        this.videoUrl = data.videoUrl;
        this.audioUrl = data.audioUrl;
        return this;
    }

}
