/*
 * Audio-only playback screen on a FrameLayout that drives an AliyunVodPlayer: cover and blurred
 * backdrop, a seek bar with position and duration, play/pause, 15-second skips, previous/next and
 * a speed popup. The host calls initAliVcPlayer first, then setPreparedListener and resetAndStart
 * to load a source, or setAlreadyPrepared for a player that is already prepared. handlePrepared
 * then starts playback and, when a resume position was given, mutes the player and seeks there. A
 * Handler-based timer polls the player once a second to refresh the bar. The inSeek flag and the
 * saved volume are shared by handlePrepared, the seek listener, onPrepared and that timer.
 */
package com.aliyun.vodplayerview.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.utils.TimeFormater;
import com.aliyun.vodplayerview.view.TipsViewV2;
import com.aliyun.vodplayerview.view.interfaces.AplayBtn;
import com.norrevex.android.lib.widget.RoundImageView;

import java.io.File;
import java.lang.ref.WeakReference;

import unnamed.BlurUtil;
import unnamed.CommonUtils;
import unnamed.HttpUtils;
import unnamed.ImageCallback;
import unnamed.ImageCompressor;
import unnamed.ToastUtils;

public class AudioView extends FrameLayout {
    /**
     * Interval in milliseconds between the progress refreshes posted by startProgressUpdateTimer.
     */
    private final static int DELAY_TIME = 1000;
    public AliyunVodPlayer mVodPlayer;
    public ProgressUpdateTimer mProgressUpdateTimer;
    public Activity mActivity;
    public String mImageFilePath;
    public OnChangeAudioListener mChangeAudioListener;

    public ImageView mBlurry;
    public ImageButton mTitleBack;
    public ImageButton mTitleVideo;
    public ImageButton mTitleShare;
    public RoundImageView mCover;
    public View mSpeedView;
    public TextView mSpeed;
    public TextView mPosition;
    public SeekBar mSeekBar;
    public TextView mDuration;
    public ImageButton mPrevious;
    public ImageButton mPlayState;
    public ImageButton mNext;
    /**
     * True while the user drags the seek bar; the timer then leaves the bar and the position text
     * alone, so the thumb follows the finger instead of jumping back.
     */
    public boolean isSeekbarTouching = false;
    /**
     * Set whenever a seek is issued and cleared by the seek-complete or completion callback; while
     * it is set, the timer skips updates and onPrepared treats volume as the value to restore.
     */
    public boolean inSeek = false;
    /**
     * With this on, releasing the bar past servicePercent percent of the duration is refused with
     * a toast; servicePercent is a percentage, and 100 allows the whole track.
     */
    public boolean isDisableSeek = false;
    public int servicePercent = 100;
    /**
     * Player volume saved before the muted resume seek in handlePrepared, and put back in
     * onSeekComplete.
     */
    public int volume;
    public PopupWindow mSpeedWindow;
    /**
     * Only setCountData assigns mIndex and mSize; the previous and next handlers read them but
     * never change them.
     */
    public int mIndex;
    public int mSize;

    public AudioView(Context context) {
        super(context);
        init();
    }

    public AudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the layout, wires the control listeners and sizes the backdrop to 16:9 of the
     * screen width. For example, 1080 px wide gives 1080 * 9 / 16 = 607 px tall with integer
     * division. It adds the tips overlay last, so the overlay is the topmost child.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.mt_audio_view, this, true);
        findAllViews();
        setViewListener();

        View bg = findViewById(R.id.bg);
        // The cast requires the bg view's parent in the layout to be a LinearLayout; any other
        // parent type throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bg.getLayoutParams();
        params.height = getResources().getDisplayMetrics().widthPixels * 9 / 16;
        bg.setLayoutParams(params);

        initTipsView();
    }

    public TipsViewV2 mTipsView;
    private void initTipsView() {
        mTipsView = new TipsViewV2(getContext(), "audio");
        addSubView(mTipsView);
    }

    /**
     * Removes the pending progress message so the Handler stops posting refreshes after the screen
     * goes away, and drops the play-button callback.
     */
    public void onViewDestroy() {
        stopProgressUpdateTimer();
        if(aplayBtn!=null){
            aplayBtn=null;
        }
    }
    private void addSubView(View subView) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(subView, layoutParams);
    }

    private void findAllViews() {
        mBlurry = (ImageView) findViewById(R.id.blurry);
        mTitleBack = (ImageButton) findViewById(R.id.title_back);
        mTitleVideo = (ImageButton) findViewById(R.id.title_video);
        mTitleShare = (ImageButton) findViewById(R.id.title_share);
        mCover = (RoundImageView) findViewById(R.id.cover);
        mSpeedView = findViewById(R.id.speed);
        mSpeed = (TextView) findViewById(R.id.speed_text);
        mPosition = (TextView) findViewById(R.id.position);
        mSeekBar = (SeekBar) findViewById(R.id.seekbar);
        mDuration = (TextView) findViewById(R.id.duration);
        mPrevious = (ImageButton) findViewById(R.id.previous);
        mPlayState = (ImageButton) findViewById(R.id.playstate);
        mNext = (ImageButton) findViewById(R.id.next);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Each time the view becomes visible, the speed label is resynced from the shared
        // VodGlobal speed so that a change made elsewhere shows up. A speed of 1 shows the default
        // label; any other value is printed as the plain float, e.g. 1.5 shows as "1.5".
        if (visibility == VISIBLE) {
            float speed = VodGlobal.get().mPlaySpeed;
            if (speed == 1) {
                mSpeed.setText("倍速");
            } else {
                mSpeed.setText("" + speed);
            }
        }
    }

    /**
     * 获取播放状态
     */
    public IAliyunVodPlayer.PlayerState playStates() {
        // Requires initAliVcPlayer to have set mVodPlayer.
        return mVodPlayer.getPlayerState();
    }

    /**
     * 点击暂停按钮
     */
    public void pause() {
        // Goes through the button's click handler rather than pausing directly, so the icon and
        // the broadcast stay in step; when isClicks is false, the click is handed to aplayBtn
        // instead.
        if (mVodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Started) {
            mPlayState.callOnClick();
        }
    }

    /**
     * 暂停之后点击播放按钮
     */
    public void start() {
        // Any state other than Started triggers the click, but the handler only starts from Paused
        // or Prepared and only broadcasts in Completed, so other states change nothing.
        if (mVodPlayer.getPlayerState() != IAliyunVodPlayer.PlayerState.Started) {
            mPlayState.callOnClick();
        }
    }

    /**
     * 暂停/播放按钮
     */
    public void playState() {

        // Only swaps the icon to the play image; the player itself is untouched.
        mPlayState.setImageResource(R.drawable.icon_bf2);
    }

    public AplayBtn aplayBtn;//接收音频开始点击事件回调
    /**
     * False by default; while it is false, play-button taps call aplayBtn.audioPlayBnt instead of
     * toggling the player.
     */
    public  boolean isClicks;//重置音频开始后点击事件
    public void setAplayBtn(AplayBtn aplayBtn){
        this.aplayBtn=aplayBtn;
    }
    /**
     * 是否重置音频开始后，再点击事件
     * @param isClick
     */
    public void isClickPlayBtn(boolean isClick){
        this.isClicks=isClick;
    }

    /**
     * 隐藏视频按钮
     */
    public void hideVideoButton() {
        mTitleVideo.setVisibility(View.GONE);
    }

    public void showVideoButton() {
        mTitleVideo.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化
     * @param activity
     * @param imageFilePath
     * @param vodPlayer
     */
    public void initAliVcPlayer(Activity activity,String imageFilePath,AliyunVodPlayer vodPlayer){
        // Must run before any playback method. Until it creates the timer, starting or stopping
        // progress updates does nothing.
        mActivity = activity;
        mImageFilePath = imageFilePath;
        mVodPlayer = vodPlayer;
        // The Handler binds to the calling thread's Looper, so this should run on the UI thread,
        // where its messages are allowed to touch the views.
        mProgressUpdateTimer = new ProgressUpdateTimer(activity);
    }

    /**
     * 播放完成监听
     */
    public IAliyunVodPlayer.OnCompletionListener mOutCompletionListener = null;

    /**
     * 返回按钮点击
     * @param listener
     */
    public void setOnBackClickListener(OnClickListener listener) {
        mTitleBack.setOnClickListener(listener);
    }

    /**
     * 音频+视频点击
     * @param listener
     */
    public void setOnVideoClickListener(OnClickListener listener) {
        mTitleVideo.setOnClickListener(listener);
    }

    /**
     * 音频分享点击
     * @param listener
     */
    public void setOnShareClickListener(OnClickListener listener) {
        mTitleShare.setOnClickListener(listener);
    }

    /**
     * 播放完成监听
     * @param listener
     */
    public void setOnCompletionListener(IAliyunVodPlayer.OnCompletionListener listener) {
        // Stored and invoked from this view's own completion listener after it resets the UI,
        // because setListeners registers that listener on the player itself.
        mOutCompletionListener = listener;
    }

    /**
     * 设置音频准备完成监听器
     */
    public void setPreparedListener() {
        // Use this before resetAndStart for a fresh source; it hooks onPrepared to handlePrepared
        // and then registers the remaining listeners.
        mVodPlayer.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                handlePrepared();
                // Runs after handlePrepared; during a resume seek the raise to 50 is applied to the
                // saved volume, which onSeekComplete restores.
                if (inSeek && volume <= 0) {
                    volume = 50;
                } else if (!inSeek && mVodPlayer.getVolume() <= 0) {
                    mVodPlayer.setVolume(50);
                }
            }
        });

        setListeners();
    }

    /**
     * For a player prepared before this view was attached: applies the prepared UI, the start and
     * any resume seek immediately, then registers the other listeners without an onPrepared hook.
     */
    public void setAlreadyPrepared() {
        handlePrepared();

        setListeners();
    }

    /**
     * Registers the seek, completion and loading listeners on the player; it is shared by both
     * preparation paths.
     */
    private void setListeners() {
        mVodPlayer.setOnSeekCompleteListener(new IAliyunVodPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                if (inSeek) {
                    // Restores the saved volume only if the player is still muted, so a volume the
                    // user raised during the seek is kept.
                    if (mVodPlayer.getVolume() <= 0) {
                        mVodPlayer.setVolume(volume);
                    }
                }

                // Cleared after any seek, whether resume, skip or drag, which lets the timer
                // resume updating the bar.
                inSeek = false;
            }
        });
        mVodPlayer.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            public void onCompletion() {
                // Resets the UI to the start and stops polling before notifying the outer
                // listener, so the listener sees the reset state.
                inSeek = false;
                mPlayState.setImageResource(R.drawable.icon_bf2);
                stopProgressUpdateTimer();
                mPosition.setText("00:00/");
                mSeekBar.setProgress(0);

                if(mOutCompletionListener!=null)mOutCompletionListener.onCompletion();
            }

        });
        mVodPlayer.setOnLoadingListener(new IAliyunVodPlayer.OnLoadingListener() {

            @Override
            public void onLoadStart() {
                // When buffering starts, any network-loading tip is replaced by the buffer tip,
                // whose percentage then follows onLoadProgress.
                if (mTipsView != null) {
                    mTipsView.hideNetLoadingTipView();
                    mTipsView.showBufferLoadingTipView();
                }
            }

            @Override
            public void onLoadProgress(int i) {
                if (mTipsView != null) mTipsView.updateLoadingPercent(i);
            }

            @Override
            public void onLoadEnd() {
                if (mTipsView != null) mTipsView.hideBufferLoadingTipView();
            }
        });
    }

    private void setViewListener() {
        mSpeedView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSpeedWindow();
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekbarTouching = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The drag flag is cleared first, so the timer resumes updating even when the seek
                // below is refused.
                isSeekbarTouching = false;
                int position = mSeekBar.getProgress();
                int duration = (int) mVodPlayer.getDuration();
                // A release at or past the end is pulled back one second, e.g. a max of 300000 ms
                // gives 299000, so the seek lands before completion.
                if (position >= duration) {
                    position = duration - 1000;
                }
                // Float math avoids integer truncation: 150000 of 300000 ms is 50.0 percent, so
                // with servicePercent 40 the seek is refused. The thumb then stays where it was
                // dropped until the next timer tick overwrites it.
                if (isDisableSeek && position * 1f / duration * 100 > servicePercent) {
                    ToastUtils.showToast("本节为证书考试学习内容，学完才可拖动进度条");
                    return;
                }
                seekTo(position);
            }
        });
        mPlayState.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isClicks chooses between toggling the player here and handing the tap to
                // aplayBtn, which must have been set whenever isClicks is false.
                if(isClicks){
                    IAliyunVodPlayer.PlayerState state = mVodPlayer.getPlayerState();
                    // Started pauses and Paused or Prepared starts; each of these branches swaps
                    // the icon and sends a matching broadcast so other components can track the
                    // state. Completed only sends a broadcast.
                    if (state == IAliyunVodPlayer.PlayerState.Started) {
                        mVodPlayer.pause();
                        mPlayState.setImageResource(R.drawable.icon_bf2);
                        getContext().sendBroadcast(new Intent("com.norrevex.android.vod.pause"));
                    } else if (state == IAliyunVodPlayer.PlayerState.Paused || state == IAliyunVodPlayer.PlayerState.Prepared) {
                        mVodPlayer.start();
                        mPlayState.setImageResource(R.drawable.icon_zt2);
                        getContext().sendBroadcast(new Intent("com.norrevex.android.vod.play"));
                    } else if (state == IAliyunVodPlayer.PlayerState.Completed) {
                        getContext().sendBroadcast(new Intent("com.norrevex.android.mediasession.completed"));
                    }
                }else{
                    aplayBtn.audioPlayBnt();
                }

            }
        });
        // The skip buttons move 15000 ms back or forward through backwardOrForward, which ignores
        // taps unless the player is playing.
        findViewById(R.id.backward).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                backwardOrForward(-15000);
            }
        });
        findViewById(R.id.forward).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                backwardOrForward(15000);
            }
        });
        mPrevious.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no items nothing happens; at the first item a toast is shown, but only on
                // API 19 and above.
                if (mSize == 0) {
                    return;
                }
                if (mSize == 1 || mIndex == 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        ToastUtils.showToast("已经是第一节了");
                    }
                    return;
                }
                // mIndex is not changed here: the listener receives mIndex - 1, and the icons
                // follow the new index only once setCountData runs again.
                refreshPreviousAndNext();

                if (mChangeAudioListener != null) {
                    mChangeAudioListener.onChangeAudio(mIndex - 1);
                }
            }
        });
        mNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSize == 0) {
                    return;
                }
                // Mirrors previous: nothing happens with no items, and a toast on API 19 and above
                // at the last item; otherwise the listener receives mIndex + 1.
                if (mSize == 1 || mIndex == mSize - 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        ToastUtils.showToast("已经是最后一节了");
                    }
                    return;
                }
                refreshPreviousAndNext();

                if (mChangeAudioListener != null) {
                    mChangeAudioListener.onChangeAudio(mIndex + 1);
                }
            }
        });
    }

    /**
     * Shared by onPrepared and setAlreadyPrepared. It sets the duration text and the seek bar
     * range in ms, re-enables the bar that resetAndStart disabled, starts polling and broadcasts
     * play.
     */
    private void handlePrepared() {
        int duration = mVodPlayer == null ? 0 : (int) mVodPlayer.getDuration();

        mPlayState.setImageResource(R.drawable.icon_zt2);

        mPosition.setText("00:00/");
        mDuration.setText(TimeFormater.formatMs(duration));
        mSeekBar.setMax(duration);
        mSeekBar.setEnabled(true);

        startProgressUpdateTimer();

        getContext().sendBroadcast(new Intent("com.norrevex.android.vod.play"));

        // A positive resume position saves the volume and mutes, starts, then seeks. inSeek makes
        // the seek listener restore the volume and keeps the timer from drawing the pre-seek
        // position in the meantime.
        if (position > 0) {
            volume = mVodPlayer.getVolume();

            mVodPlayer.setVolume(0);
            mVodPlayer.start();
            mVodPlayer.seekTo(position);

            inSeek = true;
        } else {
            mVodPlayer.start();
        }
    }

    /**
     * A Handler whose single message, what 0, posts the next one on every tick, forming a
     * one-second loop until stopProgressUpdateTimer removes it.
     */
    private class ProgressUpdateTimer extends Handler {
        /**
         * Held weakly; once the referent is gone, handleMessage returns without re-posting, which
         * ends the loop.
         */
        public WeakReference<Context> context;

        public ProgressUpdateTimer(Context context) {
            this.context = new WeakReference<Context>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            if (context.get() == null) {
                return;
            }
            if (mVodPlayer != null && !inSeek) {
                int buffered = mVodPlayer.getBufferingPosition();
                int position = (int) mVodPlayer.getCurrentPosition();
                // The bar and label are left alone while the user drags; the secondary progress
                // shows how far the player has buffered.
                if (!isSeekbarTouching) {
                    mSeekBar.setSecondaryProgress(buffered);
                    mSeekBar.setProgress(position);
                    mPosition.setText(TimeFormater.formatMs(position) + "/");
                }
            }
            // Re-posts even during a seek or a drag, so polling continues until it is explicitly
            // stopped.
            startProgressUpdateTimer();
        }

    }

    private void startProgressUpdateTimer() {
        if (mProgressUpdateTimer != null) {
            // Removing first keeps a single pending tick, so repeated starts don't stack parallel
            // loops.
            mProgressUpdateTimer.removeMessages(0);
            mProgressUpdateTimer.sendEmptyMessageDelayed(0, DELAY_TIME);
        }
    }

    private void stopProgressUpdateTimer() {
        if (mProgressUpdateTimer != null) {
            mProgressUpdateTimer.removeMessages(0);
        }
    }

    /**
     * inSeek keeps the timer from redrawing the old position until onSeekComplete clears it.
     */
    private void seekTo(int position) {
        mVodPlayer.seekTo(position);
        inSeek = true;
    }

    private void backwardOrForward(int value) {
        // Skips only while playing. The target is clamped at 0, e.g. at 10000 ms a backward skip
        // gives -5000 and then 0; a forward skip is not clamped to the duration.
        if (mVodPlayer.getPlayerState() != IAliyunVodPlayer.PlayerState.Started) {
            return;
        }
        int total = (int) mVodPlayer.getCurrentPosition() + value;
        if (total < 0) {
            total = 0;
        }
        seekTo(total);
    }

    /**
     * Lets the host sync the icon and the polling with playback that was paused without going
     * through the play button.
     */
    public void setViewStatePause() {
        mPlayState.setImageResource(R.drawable.icon_bf2);
        stopProgressUpdateTimer();
    }

    /**
     * The counterpart of setViewStatePause: sets the pause icon and restarts polling.
     */
    public void setViewStateStart() {
        mPlayState.setImageResource(R.drawable.icon_zt2);
        startProgressUpdateTimer();
    }

    /**
     * 切换音频url
     */
    public void resetAndStart(String uri, int time) {
        // Failures from stop and reset are ignored, so loading the new source always proceeds.
        try {
            mVodPlayer.stop();
        } catch (Exception ignored) {

        }

        try {
            mVodPlayer.reset();
        } catch (Exception ignored) {
        }

        inSeek = false;
        mSeekBar.setEnabled(false);
        // Saved for handlePrepared to seek to once the new source is prepared; 0 plays from the
        // start.
        position = time;

        final AliyunLocalSource.AliyunLocalSourceBuilder alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        alsb.setSource(uri);
        AliyunLocalSource mAliyunLocalSource = alsb.build();

        // Preparation is asynchronous; playback begins in onPrepared through handlePrepared, so
        // setPreparedListener must already have been called.
        mVodPlayer.prepareAsync(mAliyunLocalSource);
    }

    /**
     * Resume position in ms; handlePrepared does not clear it, so it stays in effect until
     * resetAndStart sets a new value.
     */
    public int position;

    /**
     * Zero or one item disables both icons; otherwise the icons follow the index, e.g. index 0 of
     * 3 disables only previous and index 2 of 3 only next.
     */
    public void setCountData(int index, int size) {
        mIndex = index;
        mSize = size;
        if (size == 0 || size == 1) {
            mPrevious.setImageResource(R.drawable.mt_audio_previous_disable);
            mNext.setImageResource(R.drawable.mt_audio_next_disable);
        } else {
            refreshPreviousAndNext();
        }
    }

    private void refreshPreviousAndNext() {
        if (mIndex == 0) {
            mPrevious.setImageResource(R.drawable.mt_audio_previous_disable);
            mNext.setImageResource(R.drawable.mt_audio_next);
        } else if (mIndex == mSize - 1) {
            mPrevious.setImageResource(R.drawable.mt_audio_previous);
            mNext.setImageResource(R.drawable.mt_audio_next_disable);
        } else {
            mPrevious.setImageResource(R.drawable.mt_audio_previous);
            mNext.setImageResource(R.drawable.mt_audio_next);
        }
    }

    /**
     * 封面图显示
     */
    public void setCover(final String coverUrl) {
        // The round cover loads the URL itself, while a worker thread downloads the same image to
        // mImageFilePath to build the blurred backdrop. An empty URL gets a flat gray backdrop
        // instead.
        mCover.setCornerRadiusRes(R.dimen.dp_4).setImageUrl(coverUrl).setDefaultPlaceholderColor();

        if (!CommonUtils.isEmpty((CharSequence) coverUrl)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    downloadAvatar(coverUrl);
                }
            }).start();
        } else {
            mBlurry.setBackgroundColor(Color.parseColor("#cccccc"));
        }
    }

    private void downloadAvatar(String avatarUrl) {
        // Saves the image to mImageFilePath and compresses it on success; a failed download leaves
        // the backdrop unchanged.
        HttpUtils.downloadFile2(avatarUrl, new File(mImageFilePath), new HttpUtils.DownloadListener2() {
            @Override
            public void onSuccess() {
                compressAvatar();
            }

            @Override
            public void onFail() {
                // 不管
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    private void compressAvatar() {
        ImageCompressor.ImageOptions options = new ImageCompressor.ImageOptions();
        options.quality = 30;

        // Compresses the downloaded file, blurs the resulting bitmap and hands it to
        // setImageBitmap; a failed compression leaves the backdrop as it is.
        ImageCompressor.builder().path(mImageFilePath).build().compress(new ImageCallback() {
            @Override
            public void callback(boolean success, final Bitmap scaleBitmap) {
                if (!success) {
                    return;
                }
                Bitmap blurryBitmap = BlurUtil.blur(getContext(), scaleBitmap);
                setImageBitmap(blurryBitmap);
            }
        });
    }

    private void setImageBitmap(final Bitmap blurryBitmap) {
        // The callback may arrive off the UI thread, so the update is posted through the Activity;
        // this requires initAliVcPlayer to have set mActivity.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (blurryBitmap != null) {
                    mBlurry.setImageBitmap(blurryBitmap);
                }
            }
        });
    }

    /**
     * Maps the popup entries to speeds: speed_1 is 2.0, speed_2 1.5, speed_3 1.25, and speed_4 or
     * any other view 1.0. The speed is applied to the player and stored in VodGlobal so
     * onVisibilityChanged can restore the label, then the popup closes.
     */
    public OnClickListener speedListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            float speed = 1f;
            if (view.getId() == R.id.speed_1) {
                speed = 2f;
                mSpeed.setText("2.0x");
            } else if (view.getId() == R.id.speed_2) {
                speed = 1.5f;
                mSpeed.setText("1.5x");
            } else if (view.getId() == R.id.speed_3) {
                speed = 1.25f;
                mSpeed.setText("1.25x");
            } else if (view.getId() == R.id.speed_4) {
                // 1f
                mSpeed.setText("倍速");
            }
            mVodPlayer.setPlaySpeed(speed);
            VodGlobal.get().mPlaySpeed = speed;
            if (mSpeedWindow != null && mSpeedWindow.isShowing()) {
                mSpeedWindow.dismiss();
            }
        }
    };

    private void toggleSpeedWindow() {
        // The popup is built on the first tap and reused; later taps only show or dismiss it.
        if (mSpeedWindow == null) {
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.mt_speed_window_for_audio, null);
            TextView speed_1 = (TextView) contentView.findViewById(R.id.speed_1);
            TextView speed_2 = (TextView) contentView.findViewById(R.id.speed_2);
            TextView speed_3 = (TextView) contentView.findViewById(R.id.speed_3);
            TextView speed_4 = (TextView) contentView.findViewById(R.id.speed_4);
            speed_1.setOnClickListener(speedListener);
            speed_2.setOnClickListener(speedListener);
            speed_3.setOnClickListener(speedListener);
            speed_4.setOnClickListener(speedListener);

            mSpeedWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            mSpeedWindow.setTouchable(true);
            mSpeedWindow.setOutsideTouchable(true);
            // A background drawable is set because outside-touch dismissal of a PopupWindow relies
            // on one on older Android versions.
            mSpeedWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        }

        if (mSpeedWindow.isShowing()) {
            mSpeedWindow.dismiss();
        } else {
            mSpeedWindow.showAsDropDown(mSpeedView, 0, 0);
        }
    }

    /**
     * Receives the target index, the current index plus or minus one, when previous or next is
     * tapped; this view does not switch items itself.
     */
    public interface OnChangeAudioListener {
        void onChangeAudio(int position);
    }

    public void setOnChangeAudioListener(OnChangeAudioListener listener) {
        mChangeAudioListener = listener;
    }
}
