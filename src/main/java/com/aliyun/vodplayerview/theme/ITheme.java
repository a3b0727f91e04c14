package com.aliyun.vodplayerview.theme;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerViewV2;

/**
 * A player view part that takes the player's colour theme. AliyunVodPlayerViewV2 hands its theme
 * to each direct child that implements this.
 */
public interface ITheme {

    /**
     * The old theme type.
     */
    void setTheme(AliyunVodPlayerView.Theme theme);

    void setTheme(AliyunVodPlayerViewV2.Theme theme);
}
