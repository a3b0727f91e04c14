package com.aliyun.vodplayerview.view.interfaces;

/**
 * Takes a tap on the audio view's play button while the view does not handle it itself
 * (AudioView and AudioViewV2 with isClickPlayBtn(false)).
 */
public interface AplayBtn {
    void audioPlayBnt();
}
