package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The player view under its older name, as the layouts and BaseVideoPlayerActivity use it. It is
 * AliyunVodPlayerViewV2; only the old theme type is its own.
 */
public class AliyunVodPlayerView extends AliyunVodPlayerViewV2 {

    public AliyunVodPlayerView(Context context) {
        super(context);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 旧版主题类型
     */
    public enum Theme {
        Blue, Green, Orange, Red
    }
}
