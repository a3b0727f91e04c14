/*
 * Single shared holder for player-wide settings, playback speed and quality, reached through
 * get().
 */
package com.aliyun.vodplayerview.widget;

/**
 * vod全局变量
 */
public class VodGlobal {

    public static final VodGlobal sInstance = new VodGlobal();

    public static final VodGlobal get() {
        return sInstance;
    }

    /**
     * 播放倍速
     */
    public float mPlaySpeed = 1;

    /**
     * 画质
     */
    public String mPlayQuality = "SD";
}
