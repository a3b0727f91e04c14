/*
 * Abstract base for a second video player screen that reports either course chapter progress or
 * live session study time. Course progress goes through requestUploadPlayRecord and
 * completionPlay. Server replies are folded into playRecord by updatePlayRecord, and chapter
 * percentages are passed to updateStudyPercent. Live time is reported by a handler loop, started
 * with startPlayLiveRecord, that checks the player every five seconds. The handler sits in a
 * static field shared by all instances: onActivityCreated replaces it, and onDestroy clears it
 * only when it belongs to the screen being destroyed. Phone call events pause and resume playback.
 */
package com.norrevex.android.course.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.WindowManager;

import butterknife.BindView;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerViewV2;
import com.norrevex.android.MTApp;
import com.norrevex.android.api.model.request.SystemCoursePlayData;
import com.norrevex.android.model.PlayRecord;
import com.norrevex.android.model.R;
import com.norrevex.android.receiver.PhoneReceiver;
import com.norrevex.android.ui.base.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiManager;

public abstract class BaseVideoPlayerV2Activity extends BaseActivity {
    public int currentPosition;
    public long lastUploadPosition = 0L;
    @BindView(R.id.video_view)
    public AliyunVodPlayerViewV2 mVideoView;
    public int courseId;
    /**
     * Read by each live report the loop sends, so it has to be set before startPlayLiveRecord.
     */
    public String mLiveId;
    public int chapterId;
    public SystemCoursePlayData playData;
    public PlayRecord playRecord;

    public float curStudyPercent; //当前阶段的百分比
    public boolean pausedForCall = false;

    /**
     * Static, so every instance shares one handler. Its weak activity reference records which
     * screen created it.
     */
    public static Handler mPlayRecordHandler;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        //强制设置成常亮状态
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        MTApp.getInstance().initVideoPlayer();

        mPlayRecordHandler = new PlaybackHandler(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mVideoView != null) {
            if (!mVideoView.onKeyDown(keyCode, event)) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void updateStudyPercent() {
    }

    /**
     * Recreates the handler if onDestroy cleared it. The handler accepts what=1 messages, but they
     * do nothing and are not reposted.
     */
    public void startPlayRecord() {
        if (mPlayRecordHandler == null) {
            mPlayRecordHandler = new PlaybackHandler(this);
        }
        mPlayRecordHandler.removeMessages(1);
        mPlayRecordHandler.sendEmptyMessage(1);
    }

    /**
     * Starts the live loop, dropping any pending what=2 message first so only one loop runs.
     */
    public void startPlayLiveRecord() {
        if (mPlayRecordHandler == null) {
            mPlayRecordHandler = new PlaybackHandler(this);
        }
        mPlayRecordHandler.removeMessages(2);
        mPlayRecordHandler.sendEmptyMessage(2);
    }

    /**
     * Only uploads the final course position and does not touch the handler.
     */
    public void completionPlay() {
        try {
            if ((courseId > 0) && (chapterId > 0)) {
                requestUploadPlayRecord(courseId, chapterId, currentPosition / 1000);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Sends one live study-time report with the given session id and position text, plus the
     * authorization and device id. Errors are swallowed.
     */
    public void completionLivePlay(String mLiveId, String currentPosition) {
        try {
            apiRequestNoLoading(ApiManager.getInstance().getStudyTimeBroadcast(getAuthorization(), MTApp.getAndroidId(),
                    mLiveId, currentPosition));
        } catch (Exception ignore) {
        }
    }

    public void initPlayRecord(int courseId, int chapterId) {
        this.courseId = courseId;
        this.chapterId = chapterId;
    }

    /*
     * 上报播放进度
     * */
    @Override
    public void requestUploadPlayRecord(int courseId, int chapterId, int currentPosition) {
        // Sends only with positive ids and position and a signed-in user. The playData built here
        // is kept for updatePlayRecord.
        if ((courseId > 0) && (chapterId > 0) && (currentPosition > 0)) {
            if (getMTUserId() != 0) {
                playData = new SystemCoursePlayData(getMTUserId(), courseId, chapterId, currentPosition, 5, System.currentTimeMillis() / 1000);
                apiRequestNoLoading(ApiManager.getInstance().reportStudyTime(playData));
            }
        }
    }

    /**
     * Needs playData from an earlier requestUploadPlayRecord. The first reply creates playRecord,
     * and later replies update its position.
     */
    public final void updatePlayRecord() {
        if (playRecord == null) {
            playRecord = new PlayRecord(playData.userId, playData.assignmentId, playData.chapterId, playData.currentPoint, playData.studyTime, playData.lastPlayTime);
        } else {
            playRecord.update(playData.currentPoint);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Another player screen may have replaced the static handler. Only the handler this
            // screen created is stopped and cleared, so a newer screen's loop keeps running.
            if (mPlayRecordHandler instanceof PlaybackHandler
                    && ((PlaybackHandler) mPlayRecordHandler).activityRef.get() == this) {
                mPlayRecordHandler.removeMessages(2);
                mPlayRecordHandler = null;
            }
        } catch (Exception ignored) {
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onApiMessage(String url, String data) {
        super.onApiMessage(url, data);
        if (url.equals("v1/assignment/assignment-study-time")) {
            updatePlayRecord();
        }
    }

    @Override
    public void onValueSet(String url, Object data) {
        super.onValueSet(url, data);
        if (url.equals("v1/assignment/assignment-study-time")) {
            Map map = (Map) data;
            if (map != null) {
                if (map.get("chapterId") != null) {
                    String resultChapterId = map.get("chapterId").toString();
                    String percent = map.get("percentage").toString();
                    try {
                        // Parsed through Double so decimal text such as "12.0" still matches
                        // chapter 12.
                        int tempChapterId = Double.valueOf(resultChapterId).intValue();
                        float studyPercent = Double.valueOf(percent).floatValue();
                        // Replies for any other chapter are ignored.
                        if (chapterId == tempChapterId) {
                            curStudyPercent = studyPercent;
                            updateStudyPercent();
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onRequestDone(String url) {
        super.onRequestDone(url);
        if (url.equals("v1/assignment/assignment-study-time")) {
            updatePlayRecord();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneCallEvent(PhoneReceiver.CallState state) {
        switch (state.code) {
            case TelephonyManager.CALL_STATE_RINGING:
            case TelephonyManager.CALL_STATE_OFFHOOK:
                // A playing video is paused on ringing or off-hook, and the flag remembers that
                // the call caused it.
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    pausedForCall = true;
                }
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                // Only a video that the call paused is resumed.
                if (pausedForCall) {
                    mVideoView.start();
                    pausedForCall = false;
                }
                break;
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Runs the live reporting loop on what=2. A what=1 message ends without any work and without a
     * repost.
     */
    private class PlaybackHandler extends Handler {
        public WeakReference<BaseVideoPlayerV2Activity> activityRef;

        public PlaybackHandler(BaseVideoPlayerV2Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseVideoPlayerV2Activity activity = activityRef.get();
            // Once the activity has been collected no repost happens, so the loop ends.
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    break;
                case 2:
                    if (null != mVideoView) {
                        if (mVideoView.getPlayerState() == IAliyunVodPlayer.PlayerState.Started) {
                            currentPosition = mVideoView.getDuration();
                            long position = mVideoView.getCurrentPosition();
                            long diffTime = Math.abs(position - lastUploadPosition);
                            // The loop reports only after the position has moved at least 5000 ms
                            // from the last report. With last 16000, a tick at 20000 is skipped
                            // and a tick at 21500 is sent.
                            if (diffTime >= 5 * 1000) {
                                apiRequestNoLoading(ApiManager.getInstance().getStudyTimeBroadcast(getAuthorization(), MTApp.getAndroidId(),
                                        "5", mLiveId));
                                lastUploadPosition = position;
                            }

                        } else if (mVideoView.getPlayerState() == IAliyunVodPlayer.PlayerState.Completed) {
                            // A completed player is reported again on every tick, and
                            // lastUploadPosition takes the duration captured while playing.
                            apiRequestNoLoading(ApiManager.getInstance().getStudyTimeBroadcast(getAuthorization(), MTApp.getAndroidId(),
                                    "5", mLiveId));
                            lastUploadPosition = currentPosition;
                        }
                    }
                    // Reposted every five seconds whatever the player state, so only removing
                    // what=2 messages ends the loop.
                    mPlayRecordHandler.sendEmptyMessageDelayed(2, 5 * 1000);
                    break;
            }
        }
    }
}
