// Stand-in for the AliyunMediaInfo of Aliyun's player SDK, which no registry serves: what the player
// knows of the prepared media: its id (here the source it was prepared from), duration in milliseconds,
// title and cover URL.
package com.aliyun.vodplayer.media;

public class AliyunMediaInfo {
    private String videoId;
    private int duration;
    private String title;
    private String postUrl;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }
}
