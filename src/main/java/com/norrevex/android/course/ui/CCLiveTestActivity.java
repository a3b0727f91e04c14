/*
 * Shows a full-screen live video layout that keeps the display awake. It looks up the video view
 * and a control view, and gives the control view's clicks to ControlViewClickListener. That
 * listener gets this activity, and controlViewOf lets it reach the control view.
 */
package com.norrevex.android.course.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;

import com.bokecc.dwlivedemo.base.BaseActivity;
import com.bokecc.livemodule.live.video.LiveVideoView;
import com.norrevex.android.api.model.response.CcliveData;
import com.norrevex.android.course.R;

import unnamed.ControlViewClickListener;

public class CCLiveTestActivity extends BaseActivity{
    public LiveVideoView liveVideoView;
    public View controlView;

    public static View controlViewOf(CCLiveTestActivity activity) {
        return activity.controlView;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CCLiveTestActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, CcliveData ccliveData) {
        Intent intent = new Intent(context, CCLiveTestActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        hideActionBar();
        // FLAG_KEEP_SCREEN_ON holds while this window is visible, so the screen does not dim
        // during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cc_live_play);
        // Both ids must exist in activity_cc_live_play, or the setOnClickListener call below
        // throws a NullPointerException.
        controlView = findViewById(R.id.control_view);
        liveVideoView = (LiveVideoView) findViewById(R.id.video_view);
        controlView.setOnClickListener(new ControlViewClickListener(this));
    }

}
