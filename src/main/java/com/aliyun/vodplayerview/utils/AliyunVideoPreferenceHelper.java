/*
 * Wraps the default SharedPreferences to hold two boolean flags: whether 4G playback is allowed
 * and whether volume is open. Each flag reads as false until its save method sets it to true, and
 * nothing here sets a flag back to false.
 */
package com.aliyun.vodplayerview.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AliyunVideoPreferenceHelper {

    public static final String PLAY_4G_TAG = "play_4g_tag";

    public static final String OPEN_LIVE_VOLUME_TAG = "open_volume";

    public SharedPreferences mPreferences;

    public SharedPreferences.Editor mEditor;

    public AliyunVideoPreferenceHelper(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // This single Editor is created once and shared by both save methods.
        mEditor = mPreferences.edit();
    }

    /**
     * @Description 是否允许4G播放
     */
    public boolean get4GContinuePlayTag() {
        return mPreferences.getBoolean(PLAY_4G_TAG, false);
    }

    /**
     * @return 音量控制标识
     * @Description 音量控制标识
     */
    public boolean getVolumeOpenTag() {
        return mPreferences.getBoolean(OPEN_LIVE_VOLUME_TAG, false);
    }

    /**
     * @Description 是否允许4G播放
     */
    public void save4GContinuePlayTag() {
        mEditor.putBoolean(PLAY_4G_TAG, true);
        // commit writes synchronously; its success result is ignored.
        mEditor.commit();
    }

    public void saveVolumeOpenTag() {
        mPreferences.getBoolean(OPEN_LIVE_VOLUME_TAG, false);
        mEditor.putBoolean(OPEN_LIVE_VOLUME_TAG, true);
        mEditor.commit();
    }

}
