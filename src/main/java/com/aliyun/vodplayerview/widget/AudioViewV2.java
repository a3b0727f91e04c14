/*
 * Audio playback panel that drives a player supplied by the host: it inflates a layout with a seek
 * bar, play/pause, previous/next, 15-second skips and a writing toggle. The host calls
 * initAliVcPlayer first, then setPreparedListener or setAlreadyPrepared to hook the player's
 * callbacks. resetAndStart loads a new path, and handlePrepared sets up the bar, starts playback
 * and can resume at a saved position. A Handler polls the player every second to update the bar,
 * but skips the update while a seek is pending (inSeek) or the user is dragging
 * (isSeekbarTouching). Drags and skips share one seek path that can be capped by servicePercent,
 * and state changes are announced as broadcasts carrying VodAction strings.
 */
package com.aliyun.vodplayerview.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.utils.SeekBarAndTextV2;
import com.aliyun.vodplayerview.utils.TimeFormater;
import com.aliyun.vodplayerview.view.interfaces.AplayBtn;
import com.aliyun.vodplayerview.view.TipsViewV2;

import java.lang.ref.WeakReference;

import unnamed.ToastUtils;

/**
 * 音频播放页面
 * 提供对音频的控制，并且回调
 */
public class AudioViewV2 extends FrameLayout {

    /**
     * Passed as the first argument of OnChangeAudioListener.onChangeAudio by refactorPrevious and
     * refactorNext.
     */
    public static final int TYPE_PLAY_PREVIOUS = 1;
    public static final int TYPE_PLAY__NEXT = 2;

    /**
     * Passed to OnAudioEventListener.onClick: 1 when the writing view is tapped, 2 on every timer
     * progress update, 3 once handlePrepared has set up the bar.
     */
    public static final int TYPE_WRITING_CLICK = 1;//书写
    public static final int TYPE_WRITING_SEEKBAR = 2;
    public static final int TYPE_WRITING_SEEKBAR_PREPARED = 3;


    /**
     * 播放器
     */
    public AliyunVodPlayer mVodPlayer;
    /**
     * 当前播放时间
     */
    public TextView mPosition;
    /**
     * 播放进度条
     */
    public SeekBarAndTextV2 mSeekBar;
    /**
     * 总时间
     */
    public TextView mDuration;
    /**
     * 播放状态
     */
    public ImageView mPlayState;
    /**
     * 上一首
     */
    public ImageView mPrevious;
    /**
     * 下一首
     */
    public ImageView mNext;
    /**加载提示*/
    public TipsViewV2 mTipsView;
    /**
     * 进度更新定时器
     */
    public ProgressUpdateTimer mProgressUpdateTimer;
    /**
     * 当前音频序号
     */
    public int mIndex;
    /**
     * 音频总数
     */
    public int mSize;

    /**
     * Writing toggle: showWritingView and hideWritingView switch its alpha between 1 and 0.5, and
     * a tap reports TYPE_WRITING_CLICK.
     */
    public View mWriting;

    //监听控制
    public OnAudioEventListener mAudioEventListener;
    public OnChangeAudioListener mChangeAudioListener;
    /**
     * Set in initAliVcPlayer; the progress timer keeps only a weak reference to it.
     */
    public Activity mActivity;


    /**
     * When true the play button toggles the player here; when false the tap goes to aplayBtn
     * instead. Set through isClickPlayBtn.
     */
    public boolean isClicks;
    public AplayBtn aplayBtn;// 目录播放暂停按钮接口

    /**
     * 是否限制拖动 (true 已限制)
     */
    public boolean isDisableSeek = false;

    /**
     * 限制拖动时可拖动到的最大进度百分比
     */
    public int servicePercent = 100;//0~100


    /**
     * Player volume saved before the resume seek mutes the player; onSeekComplete puts it back.
     */
    public int volume;
    /**
     * Resume position in ms passed to resetAndStart; handlePrepared seeks there only when it is
     * above 0.
     */
    public int position;

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch, so the timer does not move the
     * bar under the user's finger.
     */
    public boolean isSeekbarTouching = false;
    /**
     * True from a seek request until onSeekComplete or completion; while set, the timer skips its
     * update so the bar keeps the requested position.
     */
    public boolean inSeek = false;

    public PopupWindow mSpeedWindow;//倍速播放指示弹窗

    public void setAplayBtn(AplayBtn aplayBtn) {
        this.aplayBtn = aplayBtn;
    }

    public AudioViewV2(@NonNull Context context) {
        super(context);
        init();
    }

    public AudioViewV2(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AudioViewV2(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            float playSpeed = VodGlobal.get().mPlaySpeed;
        }

    }

    /**
     * Order matters: views must be found before listeners are attached to them, and the tips view
     * is added last so it is drawn above the inflated layout.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.mt_audio_view_v2, this, true);
        findAllViews();
        setViewListener();
        initTipsView();
    }





    private void initTipsView() {
        mTipsView = new TipsViewV2(getContext(), "audio");
        addSubView(mTipsView);
    }

    private void addSubView(View view) {
        // Both dimensions are MATCH_PARENT, so the tips view covers the whole panel.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        addView(view, layoutParams);
    }

    /**
     * Stops the polling loop and drops the playlist button callback; call this when the host is
     * torn down so the Handler stops reposting.
     */
    public void onViewDestroy() {
        stopProgressUpdateTimer();
        if (aplayBtn != null) {
            aplayBtn = null;
        }
    }

    /**
     * Must run before any prepare or seek path: it stores the player and creates the timer. Until
     * then, startProgressUpdateTimer does nothing.
     */
    public void initAliVcPlayer(Activity activity, String audioUrl, AliyunVodPlayer vodPlayer) {
        this.mActivity = activity;
        this.mVodPlayer = vodPlayer;
        mProgressUpdateTimer = new ProgressUpdateTimer(activity);
    }

    /**
     * Dims the button that has nowhere to go: index 0 dims previous and the last index dims next.
     * With size 1 the first branch would win, so setCountData handles sizes 0 and 1 itself.
     */
    private void refreshPreviousAndNext() {
        if (mIndex == 0) {
            mPrevious.setAlpha(0.5f);
            mNext.setAlpha(1f);
        } else if (mIndex == mSize - 1) {
            mPrevious.setAlpha(1f);
            mNext.setAlpha(0.5f);
        } else {
            mPrevious.setAlpha(1f);
            mNext.setAlpha(1f);
        }
    }

    /**
     * 设置控制事件
     */
    private void setViewListener() {
        // Placeholder label 0/0 until a track is prepared.
        mSeekBar.setSongTimeCallBack(new SeekBarAndTextV2.SongTimeCallBack() {
            @Override
            public String getDrawText() {
                return TimeFormater.formatMs(0) + "/" + TimeFormater.formatMs(0);
            }

            @Override
            public String getSongTime(int time) {
                return String.valueOf(0);
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {// onProgressChanged  onStartTrackingTouch  onStopTrackingTouch
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While dragging, only the label follows the thumb, as dragged position over
                // duration; the player is not sought until the touch ends.
                final int tempCurrentPosition = progress;
                final int duration = (int) mVodPlayer.getDuration();
                mSeekBar.setSongTimeCallBack(new SeekBarAndTextV2.SongTimeCallBack() {
                    @Override
                    public String getDrawText() {
                        return TimeFormater.formatMs(tempCurrentPosition) + "/" + TimeFormater.formatMs(duration);
                    }

                    @Override
                    public String getSongTime(int time) {
                        return String.valueOf(tempCurrentPosition);
                    }
                });
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekbarTouching = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeekbarTouching = false;
                // A drop at or past the end is pulled back to one second before it. For example,
                // duration 180000 and progress 180000 seek to 179000.
                int currentPlayPosition = mSeekBar.getProgress();
                int duration = (int) mVodPlayer.getDuration();
                if (currentPlayPosition >= duration) {
                    currentPlayPosition = duration - 1000;
                }

                // With the cap on, a drop beyond servicePercent of the track shows a toast instead
                // of seeking. For example, with a cap of 50 and duration 200000, a drop at 120000
                // is 60% and is refused.
                if (isDisableSeek) {
                    float actualPercent = ((float) currentPlayPosition / (float) duration) * 100f;
                    if (actualPercent > servicePercent) {
                        ToastUtils.showToast("本节为证书考试学习内容，学完才可拖动进度条");
                    } else {
                        seekTo(currentPlayPosition);
                    }
                } else {
                    seekTo(currentPlayPosition);
                }

            }
        });

        // Widens the touch target: a touch within 500 px above or below the bar is moved to the
        // bar's vertical center, with x clamped to the bar's width, and then handed to the bar.
        findViewById(R.id.seekbar_view).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //把可操作的seekbar找出来
                Rect seekbarRect = new Rect();
                final int Y_EXTEND = 500;
                mSeekBar.getHitRect(seekbarRect);

                //默认按照可操作的seekbar所在的中间尝试点击
                if (event.getY() >= seekbarRect.top - Y_EXTEND
                        && event.getY() <= seekbarRect.bottom + Y_EXTEND) {
                    float pos = seekbarRect.top + (seekbarRect.height() / 2);
                    float dx = event.getX() - seekbarRect.left;
                    // Clamping x to 0..width makes a touch left of the bar map to its start and a
                    // touch right of it map to its end.
                    if (dx < 0) {
                        dx = 0;
                    } else if (dx > seekbarRect.width()) {
                        dx = seekbarRect.width();
                    }
                    // A new event carries the adjusted coordinates, so the original event is left
                    // unchanged.
                    MotionEvent eventNew = MotionEvent.obtain(event.getDownTime(),
                            event.getEventTime(), event.getAction(), dx, pos, event.getMetaState());
                    return mSeekBar.onTouchEvent(eventNew);
                }
                return false;
            }
        });

        //播放
        mPlayState.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started pauses; Paused or Prepared starts; Completed only broadcasts; any other
                // state does nothing. Each change also updates the icon and broadcasts a
                // VodAction.
                if (isClicks) {
                    // 开始播放／暂停
                    IAliyunVodPlayer.PlayerState state = mVodPlayer.getPlayerState();
                    if (state == IAliyunVodPlayer.PlayerState.Started) {//播放中
                        mVodPlayer.pause();
                        mPlayState.setImageResource(R.drawable.play_v294);
                        getContext().sendBroadcast(new Intent(VodAction.PERFORM_PAUSE));
                    } else {//已准备完成 || 暂停 || 播放完成
                        if (state == IAliyunVodPlayer.PlayerState.Paused || state == IAliyunVodPlayer.PlayerState.Prepared) {
                            mVodPlayer.start();
                            mPlayState.setImageResource(R.drawable.pause_v294);
                            getContext().sendBroadcast(new Intent(VodAction.PERFORM_PLAY));
                        } else if (state == IAliyunVodPlayer.PlayerState.Completed) {
                            getContext().sendBroadcast(new Intent(VodAction.PERFORM_COMPLETED));
                        }
                    }
                } else {
                    aplayBtn.audioPlayBnt();
                }

            }
        });
        //快退15秒
        findViewById(R.id.backward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backwardOrForward(-1000 * 15);
            }
        });
        //快进 15秒
        findViewById(R.id.forward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backwardOrForward(1000 * 15);
            }
        });
        //上一首
        mPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refactorPrevious();
            }
        });
        //下一首
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refactorNext();
            }
        });
        //点击书写,切换为文字
        mWriting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAudioEventListener != null) {
                    mAudioEventListener.onClick(TYPE_WRITING_CLICK);
                }
            }
        });
    }

    /**
     * Skips relative to the current position and clamps the result: past the end becomes one
     * second before it, and below zero becomes 0. For example, at 5000 ms a 15000 ms backward skip
     * gives 0; at 170000 of 180000 a forward skip gives 179000. The same servicePercent cap as a
     * drag applies.
     */
    private void backwardOrForward(int millisecond) {
        int currentPosition = (int) mVodPlayer.getCurrentPosition();
        int duration = (int) mVodPlayer.getDuration();
        int tempCurrentPosition = currentPosition + millisecond;

        if (tempCurrentPosition >= duration) {
            tempCurrentPosition = duration - 1000;
        }
        if (tempCurrentPosition < 0) {
            tempCurrentPosition = 0;
        }

        //如果需要判断检验是否过度拖动，在这里判断
        if (isDisableSeek) {
            float actualPercent = ((float) tempCurrentPosition / (float) duration) * 100f;
            if (actualPercent > servicePercent) {
                ToastUtils.showToast("本节为证书考试学习内容，学完才可拖动进度条");
            } else {
                seekTo(tempCurrentPosition);
            }
        } else {
            seekTo(tempCurrentPosition);
        }

    }

    /**
     * Requests the seek, then sets inSeek so the timer leaves the bar alone. It moves the bar and
     * label to the target right away rather than waiting for the player to report the new
     * position.
     */
    private void seekTo(int tempCurrentPosition) {
        mVodPlayer.seekTo(tempCurrentPosition);

        inSeek = true;
        final int duration = (int) mVodPlayer.getDuration();
        mSeekBar.setProgress(tempCurrentPosition);
        mSeekBar.setSongTimeCallBack(new SeekBarAndTextV2.SongTimeCallBack() {
            @Override
            public String getDrawText() {
                return TimeFormater.formatMs(tempCurrentPosition) + "/" + TimeFormater.formatMs(duration);
            }

            @Override
            public String getSongTime(int time) {
                return String.valueOf(tempCurrentPosition);
            }
        });
    }

    /**
     * Registers the seek, completion and buffering callbacks; called from both setPreparedListener
     * and setAlreadyPrepared.
     */
    private void setListeners() {
        mVodPlayer.setOnSeekCompleteListener(new IAliyunVodPlayer.OnSeekCompleteListener() {

            @Override
            public void onSeekComplete() {
                // Restores the volume saved by the muted resume seek in handlePrepared; a player
                // whose volume is already above 0 is left as it is.
                if (inSeek && mVodPlayer.getVolume() <= 0) {
                    mVodPlayer.setVolume(volume);
                }
                inSeek = false;
            }
        });
        mVodPlayer.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // On completion the bar returns to 0, polling stops, and the host's completion
                // listener, if one is set, is notified last.
                inSeek = false;
                mPlayState.setImageResource(R.drawable.play_v294);
                stopProgressUpdateTimer();
                mSeekBar.setProgress(0);
                if (mOutCompletionListener != null) {
                    mOutCompletionListener.onCompletion();
                }
            }
        });
        mVodPlayer.setOnLoadingListener(new IAliyunVodPlayer.OnLoadingListener() {

            @Override
            public void onLoadStart() {
                // The network loading tip is swapped for the buffering tip; onLoadProgress feeds
                // it the percent and onLoadEnd hides it.
                if (mTipsView != null) {
                    mTipsView.hideNetLoadingTipView();
                    mTipsView.showBufferLoadingTipView();
                }
            }

            @Override
            public void onLoadProgress(int i) {
                if (mTipsView != null) {
                    mTipsView.updateLoadingPercent(i);
                }
            }

            @Override
            public void onLoadEnd() {
                if (mTipsView != null) {
                    mTipsView.hideBufferLoadingTipView();
                }
            }
        });
    }

    //外部设置

    /**
     * 初始化计数数据
     *
     * @param index
     * @param size
     */
    public void setCountData(int index, int size) {
        // Sizes 0 and 1 dim both buttons because there is nothing to switch to; larger sizes use
        // refreshPreviousAndNext.
        this.mIndex = index;
        this.mSize = size;
        if (size == 0 || size == 1) {
            mPrevious.setAlpha(0.5f);
            mNext.setAlpha(0.5f);
        } else {
            refreshPreviousAndNext();
        }
    }

    /**
     * 设置书写显示
     */
    public void showWritingView() {
        mWriting.setAlpha(1f);
    }

    /**
     * 隐藏书写显示
     */
    public void hideWritingView() {
        mWriting.setAlpha(0.5f);
    }

    /**
     * 切换上一个音频
     */
    public void refactorPrevious() {
        // An empty list is ignored silently. At the first or only item, a toast appears (only on
        // KitKat and later) and no callback fires. Otherwise the listener gets mIndex - 1. mIndex
        // is not changed here, so the button dimming reflects the new track only after
        // setCountData is called again.
        if (mSize == 0) {
            return;
        }
        if (mSize == 1 || mIndex == 0) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.KITKAT) {
                ToastUtils.showToast("已经是第一节了");
            }
        } else {
            refreshPreviousAndNext();
            if (mChangeAudioListener != null) {
                mChangeAudioListener.onChangeAudio(TYPE_PLAY_PREVIOUS, mIndex - 1);
            }
        }
    }

    /**
     * 切换下一个音频
     */
    public void refactorNext() {
        // Mirrors refactorPrevious for the last item, passing mIndex + 1.
        if (mSize == 0) {
            return;
        }
        if (mSize == 1 || (mIndex == mSize - 1)) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.KITKAT) {
                ToastUtils.showToast("已经是最后一节了");
            }
        } else {
            refreshPreviousAndNext();
            if (mChangeAudioListener != null) {
                mChangeAudioListener.onChangeAudio(TYPE_PLAY__NEXT, mIndex + 1);
            }
        }
    }

    /**
     * 更换音频,直接开始播放
     *
     * @param path 音频路径
     */
    public void resetAndStart(String path, int position) {
        // Exceptions from stop and reset are swallowed, so the new source is still prepared
        // whatever state the player was in.
        try {
            mVodPlayer.stop();
        } catch (Exception e) {
        }
        try {
            mVodPlayer.reset();
        } catch (Exception e) {
        }

        inSeek = false;

        // The bar stays disabled until handlePrepared enables it; position is kept for the resume
        // seek done there.
        mSeekBar.setEnabled(false);
        this.position = position;

        AliyunLocalSource.AliyunLocalSourceBuilder alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        alsb.setSource(path);
        AliyunLocalSource localSource = alsb.build();
        // Preparation is asynchronous; playback then begins in the prepared callback that
        // setPreparedListener installs.
        mVodPlayer.prepareAsync(localSource);//开启新的stop reset prepared(异步)
    }

    /**
     * 执行播放暂停
     */
    public void audioPlayerClick() {
        // Same state transitions as the play button with isClicks true, but this method never
        // hands off to aplayBtn.
        IAliyunVodPlayer.PlayerState state = mVodPlayer.getPlayerState();
        if (state == IAliyunVodPlayer.PlayerState.Started) {//播放中
            mVodPlayer.pause();
            mPlayState.setImageResource(R.drawable.play_v294);
            getContext().sendBroadcast(new Intent(VodAction.PERFORM_PAUSE));
        } else {//已准备完成 || 暂停 || 播放完成
            if (state == IAliyunVodPlayer.PlayerState.Paused || state == IAliyunVodPlayer.PlayerState.Prepared) {
                mVodPlayer.start();
                mPlayState.setImageResource(R.drawable.pause_v294);
                getContext().sendBroadcast(new Intent(VodAction.PERFORM_PLAY));
            } else if (state == IAliyunVodPlayer.PlayerState.Completed) {
                getContext().sendBroadcast(new Intent(VodAction.PERFORM_COMPLETED));
            }
        }
    }

    /**
     * 音频事件监听
     */
    public void setOnAudioEventListener(OnAudioEventListener onAudioEventListener) {
        this.mAudioEventListener = onAudioEventListener;
    }

    /**
     * 变换控件状态
     */
    public interface OnAudioEventListener {
        /**
         * @param which 控件类型：TYPE_WRITING_CLICK TYPE_WRITING_SEEKBAR ...
         */
        void onClick(int which);
    }

    /**
     * 更换音频监听
     */
    public void setOnChangeAudioListener(OnChangeAudioListener onChangeAudioListener) {
        this.mChangeAudioListener = onChangeAudioListener;
    }

    public interface OnChangeAudioListener {
        /**
         * 更换音频
         *
         * @param which TYPE_PLAY_PREVIOUS  TYPE_PLAY__NEXT
         * @param index 下个音频位置 mIndex
         */
        void onChangeAudio(int which, int index);
    }

    /**
     * Host completion listener, called from the player's completion callback after the panel has
     * reset its own state.
     */
    public IAliyunVodPlayer.OnCompletionListener mOutCompletionListener = null;

    public void setOnCompletionListener(IAliyunVodPlayer.OnCompletionListener onCompletionListener) {
        this.mOutCompletionListener = onCompletionListener;
    }

    /**
     * Installs a prepared callback that runs handlePrepared and then raises a zero volume to 50,
     * then installs the other player listeners. Use it when preparation has not finished yet.
     */
    public void setPreparedListener() {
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
     * For a player that is already prepared: sets up the panel immediately instead of waiting for
     * a callback.
     */
    public void setAlreadyPrepared() {
        handlePrepared();

        setListeners();
    }

    /**
     * Sets the bar's max to the duration in ms, so progress values are positions in ms, then
     * enables the bar. It reports TYPE_WRITING_SEEKBAR_PREPARED, starts polling and broadcasts
     * PERFORM_PLAY, all before playback actually starts.
     */
    private void handlePrepared() {
        final int duration = (int) mVodPlayer.getDuration();

        mPlayState.setImageResource(R.drawable.pause_v294);
        //设置进度条
        mSeekBar.setMax(duration);
        mSeekBar.setEnabled(true);
        mSeekBar.setSongTimeCallBack(new SeekBarAndTextV2.SongTimeCallBack() {
            @Override
            public String getDrawText() {
                return TimeFormater.formatMs(0) + "/" + TimeFormater.formatMs(duration);
            }

            @Override
            public String getSongTime(int time) {
                return String.valueOf(0);
            }
        });

        if (mAudioEventListener != null) {
            mAudioEventListener.onClick(TYPE_WRITING_SEEKBAR_PREPARED);
        }
        //开启progress 更新
        startProgressUpdateTimer();
        getContext().sendBroadcast(new Intent(VodAction.PERFORM_PLAY));
        // Resume path: volume is saved and set to 0, then start and seek to position; onSeekComplete
        // restores the volume. Setting inSeek keeps the timer from overwriting the bar until
        // onSeekComplete clears it.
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
     * Changes only the icon and polling; the player is not touched. This keeps the panel in step
     * with playback changed elsewhere.
     */
    public void setViewStateStart() {
        mPlayState.setImageResource(R.drawable.pause_v294);
        startProgressUpdateTimer();
    }

    public void setViewStatePause() {
        mPlayState.setImageResource(R.drawable.play_v294);
        stopProgressUpdateTimer();
    }

    /**
     * 设置播放按钮点击是否由本控件处理
     *
     * @param isClicks
     */
    public void isClickPlayBtn(boolean isClicks) {
        this.isClicks = isClicks;
    }

    /**
     * Goes through the play button, so the same state logic, icon and broadcast apply, including
     * the hand-off to aplayBtn when isClicks is false.
     */
    public void pause() {
        if (mVodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Started) {
            mPlayState.callOnClick();
        }
    }

    /**
     * Fires the button in any state other than Started; from Completed the button logic only
     * broadcasts PERFORM_COMPLETED.
     */
    public void start() {
        if (mVodPlayer.getPlayerState() != IAliyunVodPlayer.PlayerState.Started) {
            mPlayState.callOnClick();
        }
    }

    /**
     * Once-a-second poller: each message copies the buffered and current positions into the bar
     * and label, reports TYPE_WRITING_SEEKBAR, and reposts itself. The context is held weakly, so
     * once the activity is gone the loop ends at the next tick without reposting.
     */
    private class ProgressUpdateTimer extends Handler {
        public WeakReference<Context> context;

        public ProgressUpdateTimer(Context context) {
            this.context = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            if (context.get() == null) {
                return;
            }
            // Skipped while a seek is pending, but the message still reposts, so updates resume
            // once inSeek clears.
            if (mVodPlayer != null && !inSeek) {
                int bufferingPosition = mVodPlayer.getBufferingPosition();
                int currentPosition = (int) mVodPlayer.getCurrentPosition();
                if (!isSeekbarTouching) {
                    mSeekBar.setSecondaryProgress(bufferingPosition);
                    mSeekBar.setProgress(currentPosition);
                    final int tempCurrentPosition = currentPosition;
                    final int duration = (int) mVodPlayer.getDuration();
                    mSeekBar.setSongTimeCallBack(new SeekBarAndTextV2.SongTimeCallBack() {
                        @Override
                        public String getDrawText() {
                            return TimeFormater.formatMs(tempCurrentPosition) + "/" + TimeFormater.formatMs(duration);
                        }

                        @Override
                        public String getSongTime(int time) {
                            return String.valueOf(tempCurrentPosition);
                        }
                    });
                    if (mAudioEventListener != null) {
                        mAudioEventListener.onClick(TYPE_WRITING_SEEKBAR);
                    }
                }
            }
            startProgressUpdateTimer();
        }
    }

    /**
     * Removes any pending tick before posting a new one, so repeated starts never stack a second
     * loop. Does nothing before initAliVcPlayer creates the timer.
     */
    private void startProgressUpdateTimer() {
        if (mProgressUpdateTimer != null) {
            mProgressUpdateTimer.removeMessages(0);
            mProgressUpdateTimer.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * Only removes the pending tick; a later start resumes polling.
     */
    private void stopProgressUpdateTimer() {
        if (mProgressUpdateTimer != null) {
            mProgressUpdateTimer.removeMessages(0);
        }
    }

    /**
     * Shows the play icon without touching the player.
     */
    public void playState() {
        mPlayState.setImageResource(R.drawable.play_v294);
    }

    public IAliyunVodPlayer.PlayerState playStates() {
        return mVodPlayer.getPlayerState();
    }

    /**
     * Relies on the ids in the inflated layout; must run before setViewListener attaches listeners
     * to these views.
     */
    private void findAllViews() {
        mPosition = (TextView) findViewById(R.id.position);
        mSeekBar = (SeekBarAndTextV2) findViewById(R.id.seekbar);
        mDuration = (TextView) findViewById(R.id.duration);

        mPrevious = (ImageView) findViewById(R.id.previous_image);
        mPlayState = (ImageView) findViewById(R.id.playstates);
        mNext = (ImageView) findViewById(R.id.next_image);

        mWriting = findViewById(R.id.writing);
    }

    /**
     * 倍速播放 弹窗
     */
    public View.OnClickListener speedListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    /**
     * Builds the popup with its four speed options once and reuses it afterwards; if it is
     * showing, it is dismissed.
     */
    private void toggleSpeedWindow() {
        if (mSpeedWindow == null) {
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.mt_speed_window_for_audio, null);
            TextView speed_1 = ((TextView) contentView.findViewById(R.id.speed_1));
            TextView speed_2 = ((TextView) contentView.findViewById(R.id.speed_2));
            TextView speed_3 = ((TextView) contentView.findViewById(R.id.speed_3));
            TextView speed_4 = ((TextView) contentView.findViewById(R.id.speed_4));
            speed_1.setOnClickListener(speedListener);
            speed_2.setOnClickListener(speedListener);
            speed_3.setOnClickListener(speedListener);
            speed_4.setOnClickListener(speedListener);

            mSpeedWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mSpeedWindow.setTouchable(true);
            mSpeedWindow.setOutsideTouchable(true);
            // 设置空背景，使弹窗可通过返回键和点击外部消失
            mSpeedWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        }
        if (mSpeedWindow.isShowing()) {
            mSpeedWindow.dismiss();
        }

    }


}
