/*
 * Abstract base for a course video player screen that reports watch progress to the server and
 * keeps a local play record for each chapter. After initPlayRecord sets the course and chapter,
 * startPlayRecord starts a handler loop that checks the player every five seconds and uploads the
 * position through requestUploadPlayRecord. A reply from the study-time endpoint folds the sent
 * playData into playRecord, and onDestroy merges playRecord into the JSON list held by the app's
 * data manager. The same reply can carry a chapter percentage, which is stored and passed to
 * updateStudyPercent. Phone call events pause playback and later resume it.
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
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.norrevex.android.MTApp;
import com.norrevex.android.api.model.request.SystemCoursePlayData;
import com.norrevex.android.model.PlayRecord;
import com.norrevex.android.model.R;
import com.norrevex.android.receiver.PhoneReceiver;
import com.norrevex.android.ui.base.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiManager;
import unnamed.CommonUtils;
import com.google.gson.Gson;
import unnamed.PlayRecordListToken;

public abstract class BaseVideoPlayerActivity extends BaseActivity {
    /**
     * Set from the player's duration while playing, so a completion upload reports the full
     * length. It is in milliseconds and is divided by 1000 before upload.
     */
    public int currentPosition;
    /**
     * Player position in milliseconds at the last upload. The loop uploads again only once
     * playback has moved 5000 ms away from it, in either direction.
     */
    public long lastUploadPosition = 0L;
    @BindView(R.id.video_view)
    public AliyunVodPlayerView mVideoView;
    public int courseId;
    public int chapterId;
    public SystemCoursePlayData playData;
    public PlayRecord playRecord;

    public float curStudyPercent; //当前阶段的百分比
    /**
     * True only while a call has paused playback, so an idle call state resumes only a video this
     * class paused.
     */
    public boolean pausedForCall = false;

    public Handler progressHandler;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        //强制设置成常亮状态
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        MTApp.getInstance().initVideoPlayer();

        // The handler is created here, so startPlayRecord must not be called before
        // onActivityCreated.
        progressHandler = new PlaybackHandler(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The player view sees each key first. When it returns false, the activity also returns
        // false and skips its own key handling.
        if (mVideoView != null) {
            if (!mVideoView.onKeyDown(keyCode, event)) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hook called right after curStudyPercent changes; subclasses override it to show the new
     * value.
     */
    public void updateStudyPercent() {
        // do nothing
    }

    public void startPlayRecord() {
        // Removing pending what=1 messages before posting keeps a single loop running even if this
        // method is called repeatedly.
        progressHandler.removeMessages(1);
        progressHandler.sendEmptyMessage(1);
    }

    /**
     * Uploads the final position, stored in milliseconds and sent in seconds, then stops the loop.
     * Exceptions are swallowed so finishing playback never fails here.
     */
    public void completionPlay() {
        try {
            if ((courseId > 0) && (chapterId > 0)) {
                requestUploadPlayRecord(courseId, chapterId, currentPosition / 1000);
            }

            if (progressHandler != null) {
                if (progressHandler.hasMessages(1)) {
                    progressHandler.removeMessages(1);
                }
            }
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
        // Nothing is sent for missing ids, a zero position or no signed-in user (id 0). The
        // playData built here is what updatePlayRecord reads later, and its timestamp is in
        // seconds.
        if ((courseId > 0) && (chapterId > 0) && (currentPosition > 0)) {
            if (getMTUserId() != 0) {
                playData = new SystemCoursePlayData(getMTUserId(), courseId, chapterId, currentPosition, 5, System.currentTimeMillis() / 1000);
                apiRequestNoLoading(ApiManager.getInstance().reportStudyTime(playData));
            }
        }
    }

    /**
     * Runs when the study-time request answers, so playData is the last one sent. The first reply
     * creates playRecord from it, and later replies only pass the new position to update.
     */
    public final void updatePlayRecord() {
        if (playRecord == null) {
            playRecord = new PlayRecord(playData.userId, playData.assignmentId, playData.chapterId, playData.currentPoint, playData.studyTime, playData.lastPlayTime);
        } else {
            playRecord.update(playData.currentPoint);
        }
    }

    /*
    * 保存播放记录
    * */
    public final void savePlayRecord() {
        // Nothing is saved until at least one upload reply has created playRecord.
        if (playRecord == null) {
            return;
        }

        List<PlayRecord> playRecordList;
        PlayRecord orgRecord = null;

        // The stored value is a JSON array of records. An empty string starts a new list that
        // holds only this record.
        String playRecordStr = getMTApp().dataManager.getPlayRecord();
        if (!CommonUtils.isEmpty(playRecordStr)) {
            Gson jsonParser = new Gson();
            playRecordList = jsonParser.fromJson(playRecordStr, new PlayRecordListToken(this).getType());

            // 先找到原始记录
            for (PlayRecord playRecord : playRecordList) {
                // Records match on course and chapter. Only the first match is updated, and a
                // course and chapter pair not yet stored is appended.
                if ((playRecord.courseId == this.playRecord.courseId) && (playRecord.chapterId == this.playRecord.chapterId)) {
                    orgRecord = playRecord;
                    break;
                }
            }
            if (orgRecord != null) {
                orgRecord.currentPosition = this.playRecord.currentPosition;
                orgRecord.studyTime = this.playRecord.studyTime;
                orgRecord.currentTimeSeconds = this.playRecord.currentTimeSeconds;
            } else {
                playRecordList.add(this.playRecord);
            }
        } else {
            playRecordList = new ArrayList<>();
            playRecordList.add(this.playRecord);
        }
        // The whole list is serialized again and replaces the stored string.
        String playRecordsJson = new Gson().toJson(playRecordList);
        getMTApp().dataManager.setPlayRecord(playRecordsJson);
    }

    @Override
    public void onDestroy() {
        // The record is saved before the handler is stopped. Any failure is swallowed so
        // super.onDestroy always runs.
        try {
            savePlayRecord();
        } catch (Exception ignored) {
        }

        try {
            if (progressHandler != null) {
                if (progressHandler.hasMessages(1)) {
                    progressHandler.removeMessages(1);
                    progressHandler = null;
                }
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
        // This callback and onRequestDone both call updatePlayRecord for the study-time endpoint.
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
                        // Values are parsed through Double so decimal text works: "12.0" becomes
                        // chapter 12, and "37.5" becomes 37.5 percent.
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
            // Ringing and off-hook both pause a playing video, and the flag records that this
            // class paused it.
            case TelephonyManager.CALL_STATE_RINGING:
            case TelephonyManager.CALL_STATE_OFFHOOK:
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    pausedForCall = true;
                }
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                // On idle, playback resumes only if the call paused it, so a video the user paused
                // stays paused.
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
     * Polling loop for what=1. Each message checks the player, may upload, and reposts itself five
     * seconds later, so the loop runs until its messages are removed.
     */
    private class PlaybackHandler extends Handler {
        public WeakReference<BaseVideoPlayerActivity> activityRef;

        public PlaybackHandler(BaseVideoPlayerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseVideoPlayerActivity activity = activityRef.get();
            // Once the activity has been collected, the message is dropped and the loop is not
            // reposted.
            if (activity == null) {
                return;
            }

            if (msg.what == 1) {
                if (null != mVideoView) {
                    if (mVideoView.getPlayerState() == IAliyunVodPlayer.PlayerState.Started) {
                        currentPosition = mVideoView.getDuration();
                        int position = mVideoView.getCurrentPosition();
                        long diffTime = Math.abs(position - lastUploadPosition);
                        // While playing, an upload happens only after the position has moved at
                        // least 5000 ms from the last upload. With last 10000 and now 14000 the
                        // gap is 4000, so nothing is sent. At the next tick, 19000 gives 9000, so
                        // 19 seconds is sent and 19000 is remembered.
                        if (diffTime >= 5 * 1000) {
                            requestUploadPlayRecord(
                                    courseId,
                                    chapterId,
                                    position / 1000);
                            lastUploadPosition = position;
                        }
                    } else if (mVideoView.getPlayerState() == IAliyunVodPlayer.PlayerState.Completed) {
                        // After completion, the duration captured while playing is sent on every
                        // tick.
                        requestUploadPlayRecord(
                                courseId,
                                chapterId,
                                currentPosition / 1000);
                        lastUploadPosition = currentPosition;
                    }
                }
                // The message is reposted whatever the player state, even when mVideoView is null.
                progressHandler.sendEmptyMessageDelayed(1, 5 * 1000);
            }
        }
    }
}
