/*
 * Plays a locally cached video full screen and reports the playback progress back to the caller.
 * start or startForResult packs a CacheVideo into the intent. onActivityCreated reads it, sets up
 * the app-wide player, and either attaches to a playback already running for the same local
 * chapter or restarts from the saved position. It then records this video as the app's current
 * playing course. onBackPressed reads position and duration from the view, saves them through
 * CacheVideoManager, and returns them in seconds in the result intent.
 */
package com.norrevex.android.course.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.VodGlobal;
import com.norrevex.android.MTApp;
import com.norrevex.android.database.CacheVideo;
import com.norrevex.android.model.Chapter;
import com.norrevex.android.model.PlayingCourse;
import com.norrevex.android.model.R;

import java.util.ArrayList;

import unnamed.VideoBackClickListener;
import unnamed.NetworkUtils2;
import unnamed.CommonUtils;
import unnamed.CacheVideoManager;

public class VideoPlayerActivity extends BaseVideoPlayerActivity {

    /**
     * The cached video to play, read from the "cache_video" extra. Everything after the null check
     * in onActivityCreated depends on it.
     */
    public CacheVideo cacheVideo;
    public String playType, playUrl;

    /**
     * Passing -1 takes the plain startActivity branch, so no result comes back to the caller.
     */
    public static void start(Activity from, CacheVideo cacheVideo) {
        startForResult(from, cacheVideo, -1);
    }

    public static void startForResult(Activity from, CacheVideo cacheVideo, int requestCode) {
        Intent intent = new Intent(from, VideoPlayerActivity.class);
        intent.putExtra("cache_video", cacheVideo);
        // Only a positive requestCode uses startActivityForResult. Zero or a negative value just
        // starts the activity.
        if (requestCode > 0) {
            from.startActivityForResult(intent, requestCode);
        } else {
            from.startActivity(intent);
        }
    }

    public boolean isCustomBackEnabled() {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle state) {
        super.onActivityCreated(state);

        setContentLayout(R.layout.activity_video_player);

        cacheVideo = (CacheVideo) getIntent().getSerializableExtra("cache_video");

        Intent intent = getIntent();
        playType = intent.getStringExtra("playType");
        playUrl = intent.getStringExtra("playUrl");

        // With no cached video the layout is shown, but the player is never set up or started.
        if (cacheVideo == null) return;

        // The view is given the player held by the app object, so playback state is shared with
        // whatever else uses that instance.
        mVideoView.initAliVcPlayer(MTApp.getInstance().videoPlayer);
        updateFullScreenMode();
        mVideoView.changeScreenMode(AliyunScreenMode.Full);
        mVideoView.getControlView().setOnBackClickListener(new VideoBackClickListener(this));
        if (!CommonUtils.isEmpty((CharSequence) cacheVideo.title)) {
            mVideoView.getControlView().setTitle(cacheVideo.title);
        }
        if (!CommonUtils.isEmpty((CharSequence) cacheVideo.cover)) {
            mVideoView.setCoverUri(cacheVideo.cover);
        }

        initPlayRecord(cacheVideo.taskId, cacheVideo.videoId);
        startPlayRecord();

        boolean playing = false;
        // Playback counts as already running only when the shared player is Started, the app's
        // playing course is local, and its playing chapter id equals this video's id. In that case
        // the view attaches instead of restarting.
        if (getMTApp().videoPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Started &&
                getMTApp().playingCourse != null && getMTApp().playingCourse.getPlayingChapter().id == cacheVideo.videoId &&
                getMTApp().playingCourse.isLocal) {
            playing = true;
        }
        if (!playing) {
            //播放速度还原
            VodGlobal.get().mPlaySpeed = 1;
            getMTApp().videoPlayer.setPlaySpeed(VodGlobal.get().mPlaySpeed);
        }
        if (playing) {
            mVideoView.setAlreadyPrepared();
        } else {
            mVideoView.setPreparedListener();
            // The saved position is in seconds and resetAndStart takes milliseconds. A position of
            // 75 with duration 300 starts at 75000, while a position of 300 or more restarts from
            // 0.
            int position = cacheVideo.position;
            if (position >= cacheVideo.duration) {
                position = 0;
            }
            mVideoView.resetAndStart(cacheVideo.path, position * 1000);
        }

        // Runs in both branches. It replaces the app's playing course with a one-chapter local
        // course, which is what the already-playing check tests the next time this screen opens.
        savePlayingCourse();
    }

    @Override
    public void onBackPressed() {
        // These stay 0 when reading the view fails. Every exception from reading or saving is
        // swallowed, and the result intent is still sent with whatever values were set before the
        // failure.
        int duration = 0;
        int position = 0;
        int maxPosition = 0;
        try {
            int pos = mVideoView.getCurrentPosition();
            duration = mVideoView.getDuration();
            // Less than one second from the end counts as finished. For example, duration 300500
            // ms and position 299800 ms differ by 700, so pos becomes 300500 and position becomes
            // 300 s.
            if (duration - pos < 1000) pos = duration;

            position = pos / 1000;
            try {
                maxPosition = cacheVideo.maxPosition;
                // maxPosition keeps the larger of the stored furthest point and the current
                // position, so the saved furthest point never moves backwards.
                if (maxPosition < position) {
                    maxPosition = position;
                }
                if (maxPosition < pos / 1000) {
                    maxPosition = pos / 1000;
                }

                // Progress is saved in whole seconds: the current position, the furthest position
                // and duration divided by 1000.
                CacheVideoManager.getInstance().updateProgress(cacheVideo.videoId, position, maxPosition, duration / 1000);
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }
        // Paused only once read: the view reports no position or duration while paused.
        mVideoView.pause();
        // The result extras use the same second-based values that were just saved.
        Intent intent = new Intent();
        intent.putExtra("max_position", maxPosition);
        intent.putExtra("position", position);
        intent.putExtra("duration", duration / 1000);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Builds the course from the cached video alone. Setting isLocal to true is what the
     * already-playing check in onActivityCreated requires.
     */
    public final void savePlayingCourse() {
        PlayingCourse playingCourse = new PlayingCourse();
        playingCourse.courseId = cacheVideo.taskId;
        playingCourse.chapterId = cacheVideo.videoId;

        playingCourse.chapterList = new ArrayList<>();
        Chapter chapter = new Chapter().setPlayData(cacheVideo.videoId, cacheVideo.taskId, cacheVideo.title, cacheVideo.cover,
                cacheVideo.path, cacheVideo.position);
        playingCourse.chapterList.add(chapter);
        playingCourse.isLocal = true;
        getMTApp().playingCourse = playingCourse;
    }

    /**
     * Both orientations set the full-screen flag and the immersive system UI flags. In landscape
     * these are skipped when NetworkUtils2.isPad() is true, and the view's layout
     * params are set to MATCH_PARENT.
     */
    public final void updateFullScreenMode() {
        // Does nothing until the video view exists.
        if (mVideoView == null) return;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!NetworkUtils2.isPad()) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mVideoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }

            // Landscape also stretches the video view to fill its parent, on tablets as well.
            ViewGroup.LayoutParams layoutParams = mVideoView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mVideoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

}
