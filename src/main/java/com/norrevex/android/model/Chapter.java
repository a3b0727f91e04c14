/*
 * Holds one course chapter as Gson maps it, with video and audio sources, playback position,
 * teachers, slides and progress, plus helpers that read these fields. The helpers decide the
 * playback mode from file extensions and convert the stored position string to seconds or
 * milliseconds. setPlayData copies the playback subset from another chapter or from plain values.
 * playType is not mapped and starts as video.
 */
package com.norrevex.android.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程章节
 */
public class Chapter implements Serializable {

    // 1 视频播放
    public static final int PLAY_TYPE_VIDEO = 1;
    // 2 音频播放
    public static final int PLAY_TYPE_AUDIO = 2;

    @SerializedName("id")
    public int id;
    @SerializedName("assignmentId")
    public int courseId;
    @SerializedName("name")
    public String title;
    @SerializedName("cover")
    public String cover;

    /**
     * 视频URL
     */
    @SerializedName("vod_url")
    public String videoUrl;
    // "currentPoint": 播放进度，单位为秒
    @SerializedName("currentPoint")
    public String videoPosition;

    @SerializedName("mp3")
    public String audioUrl;
    @SerializedName("mp3_size")
    public int audioSize;

    @SerializedName("video_time")
    public int timeLength;
    @SerializedName("vod_id")
    public String videoId;

    @SerializedName("desc")
    public String description;

    @SerializedName("teachersInfo")
    public List<User> teachers;

    @SerializedName("job_url")
    public String topicIdStr;

    @SerializedName("ppt_images")
    public List<PPTImage> pptList;

    @SerializedName("subject_id")
    public String subjectId;

    @SerializedName("subject_desc")
    public String subjectDescription;

    @SerializedName("is_studytime")
    public String isIncludeTime;

    /**
     * 已完成进度
     */
    @SerializedName("chapterPercentage")
    public int learnPercent;

    @SerializedName("isStart")
    public int isStart;

    /**
     * 课程类型
     */
    @SerializedName("type")
    public String type;
    @Expose
    public int playType = PLAY_TYPE_VIDEO;

    /**
     * Returns null rather than an empty list when there are no slides; otherwise it returns one
     * URL per PPTImage, in order.
     */
    public List<String> getPPTImageUrlList() {
        if (pptList == null || pptList.isEmpty()) {
            return null;
        }

        List<String> list = new ArrayList<>();
        for (PPTImage image : pptList) {
            list.add(image.url);
        }

        return list;
    }

    public int getPlayType() {
        return playType;
    }

    /**
     * Falls back to 0 when videoPosition is null or not an integer string: "90" gives 90 and "abc"
     * gives 0.
     */
    public int getPosition() {
        int position = 0;

        try {
            position = Integer.valueOf(videoPosition);
        } catch (Exception e) {
        }

        return position;
    }

    public int getPositionMS() {
        int position = 0;

        try {
            position = Integer.valueOf(videoPosition);
        } catch (Exception e) {
        }

        // Converts seconds to milliseconds: "90" gives 90000.
        return position * 1000;
    }

    // 是否提供了音频文件
    public boolean hasAudio() {
        return !TextUtils.isEmpty(audioUrl)
                && audioUrl.endsWith(".mp3");
    }

    // 是否有视频文件
    public boolean isVideo() {
        return !TextUtils.isEmpty(videoUrl)
                && videoUrl.endsWith(".mp4");
    }

    // 是否是音频文件
    public boolean isAudio() {
        // Unlike hasAudio, this also requires that videoUrl is not an .mp4, so a chapter with both
        // files counts as video.
        return !TextUtils.isEmpty(audioUrl)
                && (videoUrl == null || !videoUrl.endsWith(".mp4"))
                && audioUrl.endsWith(".mp3");
    }

    // 音频模式初始化
    public void initForAudio() {
        // A videoUrl that is empty or not an .mp4 becomes the audio source; with an .mp4 video,
        // audioUrl is left as it was.
        if (!isVideo()) {
            audioUrl = videoUrl;
        }
    }

    /**
     * Copies only the playback fields; audioSize, description, teachers, slides, progress and
     * playType keep their current values.
     */
    public Chapter setPlayData(Chapter chapter) {
        id = chapter.id;
        courseId = chapter.courseId;
        title = chapter.title;
        cover = chapter.cover;
        videoUrl = chapter.videoUrl;
        videoPosition = chapter.videoPosition;
        audioUrl = chapter.audioUrl;
        timeLength = chapter.timeLength;
        videoId = chapter.videoId;
        isIncludeTime = chapter.isIncludeTime;
        return this;
    }

    public Chapter setPlayData(
            int id,
            int courseId,
            String title,
            String cover,
            String videoUrl,
            int videoPosition) {
        this.id = id;
        this.courseId = courseId;
        this.title = title;
        this.cover = cover;
        this.videoUrl = videoUrl;
        // Stored as text so getPosition can parse it back: 42 becomes "42".
        this.videoPosition = "" + videoPosition;
        return this;
    }
}
