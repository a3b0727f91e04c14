/*
 * Shows a one-time guide to the player's gestures. setScreenMode is called with each screen mode:
 * the first switch to full screen shows the guide and records that it was shown in the default
 * shared preferences, so later switches skip it. A tap on the guide or a return to small screen
 * hides it.
 */
package com.aliyun.vodplayerview.view.guide;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.aliyun.vodplayerview.widget.AliyunScreenMode;

/**
 * 引导View: the first time the player goes full screen, it explains the gestures over the video
 * until it is tapped. After that it is not shown again.
 */
public class GuideView extends TextView {
    /**
     * Key of a boolean in the default shared preferences. Once it is true, setScreenMode no longer
     * shows the guide.
     */
    public static final String GUIDE_SHOWN_TAG = "player_guide_shown";

    public final SharedPreferences mPreferences;

    public GuideView(Context context) {
        super(context);
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        setText("左右滑动：调节播放进度\n左侧上下滑动：调节亮度\n右侧上下滑动：调节音量\n\n点击任意处关闭");
        setTextColor(Color.WHITE);
        setTextSize(15);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xCC000000);
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
    }

    public void setScreenMode(AliyunScreenMode mode) {
        // The flag is written before the guide becomes visible, so a guide closed by leaving full
        // screen, without a tap, still counts as seen.
        if (mode == AliyunScreenMode.Full && !mPreferences.getBoolean(GUIDE_SHOWN_TAG, false)) {
            mPreferences.edit().putBoolean(GUIDE_SHOWN_TAG, true).apply();
            setVisibility(VISIBLE);
        } else if (mode == AliyunScreenMode.Small) {
            setVisibility(GONE);
        }
    }
}
