/*
 * Broadcast action strings the audio panel sends when playback starts, pauses or completes, plus
 * an init action.
 */
package com.aliyun.vodplayerview.widget;

public class VodAction {

    //状态
    public static final String PERFORM_INIT = "com.norrevex.android.vod.init";
    public static final String PERFORM_PLAY = "com.norrevex.android.vod.play";
    public static final String PERFORM_PAUSE = "com.norrevex.android.vod.pause";
    public static final String PERFORM_COMPLETED = "com.norrevex.android.mediasession.completed";

}
