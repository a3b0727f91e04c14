package com.aliyun.vodplayerview.view.interfaces;

/**
 * Takes a tap on the video control bar's play button while the bar does not handle it itself
 * (ControlViewV2 with isClickPlayBtn(false)).
 */
public interface PlayBtn {
    void onPlayBnt();
}
