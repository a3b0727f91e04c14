/*
 * Groups one list position's voice URL with the views that show its playback, so the bubble, the
 * animation image and the red point can be reached together.
 */
package com.norrevex.android.model;

import android.view.View;
import android.widget.ImageView;

public class VoiceItemWrapper {
    public int position;
    public String voiceUrl;
    public View bubbleLayout; //播放的气泡布局
    public ImageView animImage; // 播放时的小喇叭动画
    /**
     * The constructor does not set this, so it starts false.
     */
    public boolean isPlaying;
    public View redPoint;

    public VoiceItemWrapper(int position, String voiceUrl, View bubbleLayout, ImageView animImage, View redPoint) {
        this.position = position;
        this.voiceUrl = voiceUrl;
        this.bubbleLayout = bubbleLayout;
        this.animImage = animImage;
        this.redPoint = redPoint;
    }
}
