/*
 * Wraps a VOD player in a RelativeLayout that stacks full-size child views: surface, cover image,
 * gesture layer, quality picker, control bar, speed picker, guide and tips. They are added in that
 * order, so each later one draws above the earlier ones. A source setter clears the other sources,
 * resets the views, may stop to ask before using mobile data, and then prepares the player
 * asynchronously. Prepare completion reaches handlePrepared only after setPreparedListener has
 * registered it together with the other player callbacks; those callbacks update the views and
 * forward to the outer listeners stored in fields. A weak-referenced Handler ticks once a second
 * to push the position to the control bar and the play-info listener, and it skips that work while
 * inSeek is true. Orientation and network watchdogs reach the view through weak-reference
 * listeners, and onStop, onResume and onDestroy start, stop or release them.
 */
package com.aliyun.vodplayerview.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alivc.player.AliyunErrorCode;
import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunMediaInfo;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.theme.ITheme;
import com.aliyun.vodplayerview.utils.AliyunVideoPreferenceHelper;
import com.aliyun.vodplayerview.utils.ImageLoader;
import com.aliyun.vodplayerview.utils.NetWatchdog;
import com.aliyun.vodplayerview.utils.OrientationWatchDog;
import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.aliyun.vodplayerview.utils.TimeFormater;
import com.aliyun.vodplayerview.view.GestureDialogManager;
import com.aliyun.vodplayerview.view.TipsViewV2;
import com.aliyun.vodplayerview.view.control.ControlViewV2;
import com.aliyun.vodplayerview.view.gesture.GestureView;
import com.aliyun.vodplayerview.view.guide.GuideView;
import com.aliyun.vodplayerview.view.interfaces.ViewAction;
import com.aliyun.vodplayerview.view.quality.QualityView;
import com.aliyun.vodplayerview.view.speed.SpeedViewV2;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import unnamed.Logger2;
import unnamed.ToastUtils;

/**
 * 视频播放控件
 */
public class AliyunVodPlayerViewV2 extends RelativeLayout implements ITheme {

    public static final String TAG = AliyunVodPlayerViewV2.class.getSimpleName();

    /**
     * Start position in ms, stored by start(url, seekTime); handlePrepared seeks to it once after
     * a normal prepare and then sets it back to 0.
     */
    public int position;
    public OrientationWatchDog mOrientationWatchDog;
    /**
     * Created by the field initializer, before any constructor body runs, so it already exists
     * when initVideoView starts; onDestroy and onActivityDestroy set it to null, after which the
     * timer start and stop helpers do nothing.
     */
    public ProgressUpdateTimer mProgressUpdateTimer = new ProgressUpdateTimer(this);
    //播放器
    public AliyunVodPlayer mAliyunVodPlayer;
    //播放器view
    public SurfaceView mSurfaceView;
    //手势view
    public GestureView mGestureView;
    //控制view
    public ControlViewV2 mControlView;
    //倍速view
    public SpeedViewV2 mSpeedView;
    //封面view
    public ImageView mCoverView;
    //手势dialog
    public GestureDialogManager mGestureDialogManager;
    //和网络相关的监听器，主要用于判断wifi和移动网络切换
    public NetWatchdog mNetWatchdog;
    //竖屏锁定监听
    public IAliyunVodPlayer.LockPortraitListener mLockPortraitListener = null;
    //全屏锁定
    public boolean mIsFullScreenLocked = false;
    //message标志
    private static final int MESSAGE_PROGRESS = 0;
    //默认屏幕模式
    public AliyunScreenMode mCurrentScreenMode = AliyunScreenMode.Small;
    //清晰度选择View
    public QualityView mQualityView;
    //是否拖动中
    public boolean inSeek = false;
    //是否播放完成
    public boolean isCompleted = false;
    //当前缓冲百分比
    public int mCurrentBufferPercentage = 0;
    //引导界面
    public GuideView mGuideView;
    //展示各种对话框，错误对话框的展示
    public TipsViewV2 mTipsView;
    /**
     * Holds the saved flag for continuing on mobile data; the tips view's continue action writes
     * it and setLocalSource reads it.
     */
    public AliyunVideoPreferenceHelper mPreferenceHelper;
    //监听播放器播放情况
    //info
    public IAliyunVodPlayer.OnInfoListener mOutInfoListener = null;
    //error
    public IAliyunVodPlayer.OnErrorListener mOutErrorListener = null;
    //重新播放
    public IAliyunVodPlayer.OnRePlayListener mOutRePlayListener = null;
    //pcm
    public IAliyunVodPlayer.OnPcmDataListener mOutPcmDataListener = null;
    //autoPlay
    public IAliyunVodPlayer.OnAutoPlayListener mOutAutoPlayListener = null;
    //prepared
    public IAliyunVodPlayer.OnPreparedListener mOutPreparedListener = null;
    //completion
    public IAliyunVodPlayer.OnCompletionListener mOutCompletionListener = null;
    //seek complete
    public IAliyunVodPlayer.OnSeekCompleteListener mOuterSeekCompleteListener = null;
    //切换清晰度
    public IAliyunVodPlayer.OnChangeQualityListener mOutChangeQualityListener = null;
    //首帧
    public IAliyunVodPlayer.OnFirstFrameStartListener mOutFirstFrameStartListener = null;
    //时间过期
    public IAliyunVodPlayer.OnTimeExpiredErrorListener mOutTimeExpiredErrorListener = null;
    //播放的是否是本地视频
    public AliyunLocalSource mAliyunLocalSource;
    //播放的是否是Vidsts
    public AliyunVidSts mAliyunVidSts;
    //播放的是否是AliyunPlayAuth
    public AliyunPlayAuth mAliyunPlayAuth;
    /**
     * Media info cached from the player on the first prepare or first frame; generateMediaInfo
     * overwrites its duration, title and cover URL with values from the current source, and both
     * destroy methods set it to null.
     */
    public AliyunMediaInfo mAliyunMediaInfo;
    /**
     * The six visibility flags below are read from XML attributes only by the two-argument
     * constructor and are passed into ControlViewV2's constructor; every other constructor leaves
     * them false.
     */
    public boolean mNoShowBackButton = false;
    public boolean mNoShowFullButton = false;
    public boolean mNoShowLockButton = false;
    public boolean mNoShowPlayProgressBar = false;
    public boolean mNoShowShareButton = false;
    public boolean mNoShowSilentModeButton = false;
    //控制面板返回事件
    public OnBackFinishListener mBackFinishListener;
    // 继续播放，用于4G网络提示里面的继续播放
    public boolean continuePlay = false;
    /**
     * 是否限制拖动 (true 已限制)
     */
    public boolean isDisableSeek = false;
    /**
     * 限制拖动时可拖动到的最大进度百分比, 0 to 100
     */
    public int servicePercent = 100;
    //播放进度和完成
    public OnMyPlayInfoListener mMyPlayInfoListener;


    /**
     * Builds with every control-bar button visible and with a player created by initAliVcPlayer.
     */
    public AliyunVodPlayerViewV2(Context context) {
        super(context);
        initVideoView(null);
    }

    /**
     * The flags must be read before initVideoView, because initControlView hands them to the
     * ControlViewV2 constructor and changing them afterwards would not affect the bar.
     */
    public AliyunVodPlayerViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AliyunPlayerView);
        mNoShowBackButton = ta.getBoolean(R.styleable.AliyunPlayerView_mNoShowBackButton, false);
        mNoShowFullButton = ta.getBoolean(R.styleable.AliyunPlayerView_mNoShowFullButton, false);
        mNoShowLockButton = ta.getBoolean(R.styleable.AliyunPlayerView_mNoShowLockButton, false);
        mNoShowPlayProgressBar = ta.getBoolean(R.styleable.AliyunPlayerView_mNoShowPlayProgressBar, false);
        mNoShowShareButton = ta.getBoolean(R.styleable.AliyunPlayerView_mNoShowShareButton, false);
        mNoShowSilentModeButton = ta.getBoolean(R.styleable.AliyunPlayerView_mNoShowSilentModeButton, false);
        // The TypedArray is recycled as soon as the six booleans are copied out, because nothing
        // else reads it.
        ta.recycle();
        initVideoView(null);
    }

    /**
     * This constructor passes attrs only to the superclass and does not read the visibility flags.
     */
    public AliyunVodPlayerViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView(null);
    }

    /**
     * Uses an existing player instead of creating one; initAliVcPlayer then shares it with the
     * control bar and binds it to this view's surface.
     */
    public AliyunVodPlayerViewV2(Context context, AliyunVodPlayer mAliyunVodPlayer) {
        super(context);
        initVideoView(mAliyunVodPlayer);
    }

    /**
     * The order of the steps matters. initControlView must come before initAliVcPlayer, which
     * hands the player to mControlView. setTheme walks the children, so it runs after all of them
     * are added. The gesture and control views are hidden last, so nothing shows until a source is
     * prepared or a tap arrives.
     */
    private void initVideoView(AliyunVodPlayer mAliyunVodPlayer) {
        mPreferenceHelper = new AliyunVideoPreferenceHelper(getContext());
        //SurfaceView
        initSurfaceView();
        //封面
        initCoverView();
        //手势View
        initGestureView();
        //画质选择对话框
        initQualityView();
        //Control View
        initControlView();
        //创建AliyunVodPlayer
        initAliVcPlayer(mAliyunVodPlayer);
        //倍速
        initSpeedView();
        //引导View
        initGuideView();
        //错误信息展示
        initTipsView();
        //初始化网络监听
        initNetWatchdog();
        //初始化屏幕旋转监听
        initOrientationWatchdog();
        // 初始化手势操作对话框
        initGestureDialogManager();
        // 设置默认主题
        setTheme(Theme.Blue);
        // 设置手势View和控制View默认隐藏
        hideGestureAndControlViews();
    }

    /**
     * 初始化渲染view
     */
    private void initSurfaceView() {
        // Uses the application context for the surface; addSubView puts it at the bottom of the
        // stack, below the cover and every overlay.
        mSurfaceView = new SurfaceView(getContext().getApplicationContext());
        addSubView(mSurfaceView);
        // The surface callbacks keep the player's display bound to the live SurfaceHolder;
        // exceptions are swallowed, including the NullPointerException thrown when the player
        // field has already been nulled by a destroy method.
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                VcPlayerLog.d(TAG, " surfaceCreated = surfaceHolder = " + surfaceHolder);
                try {
                    // setDisplay is called again on each surfaceCreated, because a recreated
                    // surface comes with a new holder.
                    mAliyunVodPlayer.setDisplay(surfaceHolder);
                } catch (Exception e) {
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                VcPlayerLog.d(TAG, " surfaceChanged surfaceHolder = " + surfaceHolder + " ,  width = " + width + " , height = " + height);
                try {
                    mAliyunVodPlayer.surfaceChanged();
                } catch (Exception e) {
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // Only logs; the display is not detached here, and onActivityDestroy is the place
                // that passes null to setDisplay.
                VcPlayerLog.d(TAG, " surfaceDestroyed = surfaceHolder = " + surfaceHolder);
            }
        });
    }

    /**
     * 初始化视频封面
     */
    private void initCoverView() {
        mCoverView = new ImageView(getContext());
        mCoverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The fixed id lets other views refer to the cover by id.
        mCoverView.setId(R.id.custom_id_min);
        addSubView(mCoverView);
    }

    /**
     * 初始化手势View
     */
    private void initGestureView() {
        mGestureView = new GestureView(getContext());
        addSubView(mGestureView);
        // Gesture callbacks turn swipes into seek, brightness and volume changes through the
        // gesture dialog manager; when that manager is null, because the context was not an
        // Activity, those effects are skipped.
        mGestureView.setOnGestureListener(new GestureView.GestureListener() {
            @Override
            public void onDoubleTap() {
                // A double tap behaves like the play/pause button.
                switchPlayerState();
            }

            @Override
            public void onGestureEnd() {
                // When a swipe ends, all three dialogs are dismissed, and the seek dialog's result
                // becomes the seek target.
                if (mGestureDialogManager != null) {
                    //隐藏音量和亮度dialog
                    mGestureDialogManager.dismissBrightnessDialog();
                    mGestureDialogManager.dismissVolumeDialog();
                    //结束滑动时隐藏对话框，并跳到新的播放位置
                    int progress = mGestureDialogManager.dismissSeekDialog();
                    //seek
                    if (progress >= mAliyunVodPlayer.getDuration()) {
                        progress = (int) (mAliyunVodPlayer.getDuration() - 1000);
                    }
                    // A negative result is not seeked, and neither is a position that
                    // isSeekRefused rejects, which also shows a toast.
                    if (progress >= 0 && !isSeekRefused(progress)) {
                        seekTo(progress);
                        // seekTo has already set inSeek; it stays true until onSeekComplete clears
                        // it, so progress ticks do not move the bar back in the meantime.
                        inSeek = true;
                    }
                }
            }

            @Override
            public void onHorizontalDistance(float left, float right) {
                // Builds the seek preview from the horizontal drag distance in proportion to the
                // view width.
                long duration = mAliyunVodPlayer.getDuration();
                //获取当前播放位置
                long currentPosition = mAliyunVodPlayer.getCurrentPosition();
                long deltaPosition = 0;
                //播放中、暂停中和准备完成时可以滑动快进
                if (mAliyunVodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Prepared
                        || mAliyunVodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Paused
                        || mAliyunVodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Started) {
                    // The pixel difference is truncated to a long, then scaled by duration over
                    // width. A 540 px drag on a 1080 px view with a 600000 ms duration gives
                    // 300000 ms. In other player states the delta stays 0, so the dialog shows the
                    // current position unchanged.
                    deltaPosition = ((long) (right - left) * duration / getWidth());
                }
                if (mGestureDialogManager != null) {
                    //显示seek dialog
                    mGestureDialogManager.showSeekDialog(AliyunVodPlayerViewV2.this, (int) currentPosition);
                    mGestureDialogManager.updateSeekDialog(duration, currentPosition, deltaPosition);
                }
            }

            @Override
            public void onLeftVerticalDistance(float up, float down) {
                int height = getHeight();
                // Converts the vertical drag to a percentage of the view height; with a height of
                // 1000 and down minus up of 250, diff is 25.
                int diff = (int) (((down - up) * 100) / height);
                //显示亮度dialog
                if (mGestureDialogManager != null) {
                    mGestureDialogManager.showBrightnessDialog((AliyunVodPlayerViewV2.this));
                    int newBrightness = mGestureDialogManager.updateBrightnessDialog(diff);
                    // The dialog returns the new brightness, and that value is applied to the
                    // player.
                    mAliyunVodPlayer.setScreenBrightness(newBrightness);
                }
            }

            @Override
            public void onRightVerticalDistance(float up, float down) {
                int height = getHeight();
                int diff = (int) (((down - up) * 100) / height);
                //显示声音dialog
                int curVolume = mAliyunVodPlayer.getVolume();
                if (mGestureDialogManager != null) {
                    mGestureDialogManager.showVolumeDialog((AliyunVodPlayerViewV2.this), curVolume);
                    int newVolume = mGestureDialogManager.updateVolumeDialog(diff);
                    mAliyunVodPlayer.setVolume(newVolume);
                }
            }
            @Override
            public void onSingleTap() {
                // Taps are ignored once playback has completed, so the end-state overlay stays
                // untouched.
                if (mAliyunVodPlayer.getPlayerState() != IAliyunVodPlayer.PlayerState.Completed) {
                    // 显示播放／暂停按钮
                    mControlView.updateImageResource();
                    mControlView.showPlayStateButton();
                    mControlView.onVisibilityChanged(mControlView, VISIBLE);
                    mControlView.showBackground();
                    // The small-screen layout offers the full-screen button, and full-screen
                    // offers the mini button.
                    if (mCurrentScreenMode == AliyunScreenMode.Small) {
                        mControlView.showScreenFullBtn();
                    } else {
                        mControlView.showScreenMiniBtn();
                    }
                }
            }
        });
    }

    /**
     * 初始化图像选择对话框
     */
    private void initQualityView() {
        mQualityView = new QualityView(getContext());
        addSubView(mQualityView);
        // Choosing a quality shows the loading tip, stops progress ticks and asks the player to
        // switch; onChangeQualitySuccess later calls start() and restarts the timer.
        mQualityView.setOnQualityClickListener(new QualityView.OnQualityClickListener() {
            @Override
            public void onQualityClick(String quality) {
                if (mTipsView != null) {
                    mTipsView.showNetLoadingTipView();
                    if (mGestureDialogManager != null) mGestureDialogManager.dismissAllDialog();
                }
                // inSeek is cleared so a drag cut short by the quality switch does not keep
                // blocking progress updates once ticks resume.
                inSeek = false;
                stopProgressUpdateTimer();
                mAliyunVodPlayer.changeQuality(quality);
            }
        });
    }

    /**
     * 初始化控制View
     */
    private void initControlView() {
        //控制条
        mControlView = new ControlViewV2(
                getContext(), mNoShowBackButton, mNoShowFullButton, mNoShowLockButton, mNoShowPlayProgressBar,
                mNoShowShareButton, mNoShowSilentModeButton);
        addSubView(mControlView);
        //停止、播放按钮监听
        mControlView.setOnPlayStateClickListener(new ControlViewV2.OnPlayStateClickListener() {
            @Override
            public void onPlayStateClick() {
                // Same toggle as a double tap on the gesture layer.
                switchPlayerState();
            }
        });
        //进度条监听
        mControlView.setOnSeekListener(new ControlViewV2.OnSeekListener() {
            // Applies a finished drag of the progress bar.
            @Override
            public void onSeekEnd(int progress) {
                // A refused drag leaves the player where it is; the next tick moves the bar back.
                if (!isCompleted && isSeekRefused(progress)) {
                    inSeek = false;
                    startProgressUpdateTimer();
                    return;
                }
                // The bar takes the dragged position first. After completion no seek is issued and
                // inSeek is cleared; otherwise seekTo runs and inSeek stays true until the seek
                // completes.
                mControlView.setVideoPosition(progress);
                if (isCompleted) {
                    inSeek = false;
                } else {
                    seekTo(progress);
                    inSeek = true;
                }
                // The timer restarts in both branches; while inSeek is true the ticks reschedule
                // themselves without moving the bar.
                startProgressUpdateTimer();
            }

            @Override
            public void onSeekStart() {
                // Ticks stop during the drag, so timer updates cannot fight the finger on the bar.
                inSeek = true;
                stopProgressUpdateTimer();
            }
        });
        //码率显示
        mControlView.setOnQualityBtnClickListener(new ControlViewV2.OnQualityBtnClickListener() {
            @Override
            public void onQualityBtnClick(View view, List<String> qualityList, String currentQuality) {
                // Fills the quality picker with the available list, marks the current quality, and
                // anchors the picker to the pressed button.
                mQualityView.setQuality(qualityList, currentQuality);
                mQualityView.showAtTop(view);
            }

            @Override
            public void onHideQualityView() {
                mQualityView.hide();
            }
        });
        //全屏显示
        mControlView.setOnScreenModeClickListener(new ControlViewV2.OnScreenModeClickListener() {
            @Override
            public void onClick() {
                // Toggles between Small and Full; changeScreenMode still forces Full while the
                // screen is locked.
                AliyunScreenMode currentModel;
                if (mCurrentScreenMode == AliyunScreenMode.Small) {
                    currentModel = AliyunScreenMode.Full;
                } else {
                    currentModel = AliyunScreenMode.Small;
                }
                changeScreenMode(currentModel);
            }
        });
        //返回按钮监听
        mControlView.setOnBackClickListener(new ControlViewV2.OnBackClickListener() {
            @Override
            public void onClick() {
                // Back leaves full-screen first. In Small mode it calls the back listener if one
                // is set, and otherwise finishes the hosting Activity when the context is one.
                if (mCurrentScreenMode == AliyunScreenMode.Full) {
                    changeScreenMode(AliyunScreenMode.Small);
                } else if (mCurrentScreenMode == AliyunScreenMode.Small) {
                    if (mBackFinishListener != null) {
                        mBackFinishListener.onBackFinish();
                    } else {
                        Context context = getContext();
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                }
            }
        });
        //初始化状态
        updateViewState(ControlViewV2.PlayState.Idle);
    }

    /**
     * Every child fills this layout, so only the order of addSubView calls decides which view is
     * drawn on top.
     */
    private void addSubView(View view) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 初始化AliVcMediaPlayer，用于音视频流播放
     */
    public void initAliVcPlayer(AliyunVodPlayer mAliyunVodPlayer) {
        // With no injected player one is created here; if creation throws, the message is logged
        // and the field keeps its previous value.
        if (mAliyunVodPlayer == null) {
            try {
                this.mAliyunVodPlayer = new AliyunVodPlayer(getContext());
            } catch (Exception e) {
                Logger2.log(e.getMessage());
            }
        } else {
            // An injected player is used as-is, and this class then registers its listeners and
            // surface on it.
            this.mAliyunVodPlayer = mAliyunVodPlayer;
        }
        //设置对ControlView提供播放器对象
        mControlView.initAliyunVodPlayer(this.mAliyunVodPlayer);
        //实现播放器绑定一个surfaceView用于播放视频。
        this.mAliyunVodPlayer.setDisplay(mSurfaceView.getHolder());
    }

    /**
     * 初始化倍速View
     */
    private void initSpeedView() {
        // The speed picker maps its choices to player rates, except while the control view limits
        // the rate.
        mSpeedView = new SpeedViewV2(getContext());
        addSubView(mSpeedView);
        mSpeedView.setOnSpeedClickListener(new SpeedViewV2.OnSpeedClickListener() {
            @Override
            public void onSpeedClick(SpeedViewV2.SpeedValue value) {
                // While isLimitRate is set, a toast is shown and the method returns, so neither
                // the player speed nor the picker selection changes.
                if (mControlView.isLimitRate) {
                    ToastUtils.showToast("本节为证书考试学习内容，学完才可调节倍速");
                    return;
                }
                // Normal, and any value outside the three listed, maps to 1.0; OneQuartern gives
                // 1.25, OneHalf gives 1.5 and Twice gives 2.0.
                float speed = 1.0f;
                if (value != SpeedViewV2.SpeedValue.Normal) {
                    if (value == SpeedViewV2.SpeedValue.OneQuartern) {
                        speed = 1.25f;
                    } else if (value == SpeedViewV2.SpeedValue.OneHalf) {
                        speed = 1.5f;
                    } else if (value == SpeedViewV2.SpeedValue.Twice) {
                        speed = 2.0f;
                    }
                }
                if (mAliyunVodPlayer != null) {
                    mAliyunVodPlayer.setPlaySpeed(speed);
                }
                // The picker is marked with the chosen value even when there is no player to apply
                // it to.
                mSpeedView.setSpeed(value);
            }

            @Override
            public void onHide() {

            }
        });
    }

    /**
     * 播放按钮和暂停按钮状态切换
     */
    private void switchPlayerState() {
        // A Started player is paused and the play button is shown. From Paused or Prepared the
        // method does not start the player itself; it only sends the play broadcast. Other states
        // do nothing.
        IAliyunVodPlayer.PlayerState state = mAliyunVodPlayer.getPlayerState();
        if (state == IAliyunVodPlayer.PlayerState.Started) {
            //暂停播放
            pause();
            //显示播放按钮
            mControlView.showPlayStateButton();
        } else if (state == IAliyunVodPlayer.PlayerState.Paused ||
                state == IAliyunVodPlayer.PlayerState.Prepared) {
            //通知开始播放
            getContext().sendBroadcast(new Intent("com.norrevex.android.vod.play"));
        }
    }

    /**
     * 初始化引导View
     */
    private void initGuideView() {
        // The guide overlay gets the screen mode from changeScreenMode.
        mGuideView = new GuideView(getContext());
        addSubView(mGuideView);
    }

    /**
     * 初始化各种错误信息展示View
     */
    private void initTipsView() {
        // Tips view actions: continue on mobile data, stop and close, retry at the bar position,
        // or replay from the start.
        mTipsView = new TipsViewV2(getContext());
        mTipsView.setOnTipClickListener(new TipsViewV2.OnTipClickListener() {
            @Override
            public void onContinuePlay() {
                // Continuing sets continuePlay, which setLocalSource uses to skip the mobile-data
                // prompt and handlePrepared uses to start at once. In Idle or Stopped the choice
                // is also saved, so later local sources skip the prompt too; an init broadcast
                // follows.
                VcPlayerLog.d(TAG, "playerState = " + mAliyunVodPlayer.getPlayerState());
                mTipsView.hideAll();
                continuePlay = true;
                if (mAliyunVodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Idle
                        || mAliyunVodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Stopped) {
                    continuePlay = true;
                    mPreferenceHelper.save4GContinuePlayTag();
                }
                getContext().sendBroadcast(new Intent("com.norrevex.android.vod.init"));
            }

            @Override
            public void onStopPlay() {
                // Stopping hides all tips, stops the player and finishes the hosting Activity when
                // the context is one.
                mTipsView.hideAll();
                stop();
                Context context = getContext();
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }

            @Override
            public void onRetryPlay() {
                // reTry resumes at the control bar's position, while rePlay below starts again
                // from the beginning.
                reTry();
            }

            @Override
            public void onReplay() {
                rePlay();
            }

            @Override
            public void showMore() {

            }

        });
        addSubView(mTipsView);
    }

    /**
     * 初始化网络切换监听
     */
    private void initNetWatchdog() {
        Context context = getContext();
        mNetWatchdog = new NetWatchdog(context);
        // The watchdog keeps only a weak reference to this view, so it does not hold the view
        // alive.
        mNetWatchdog.setNetChangeListener(new MyNetChangeListener(this));
    }

    /**
     * Forwards network changes to the view while it is still reachable; once it has been
     * garbage-collected, the calls are dropped.
     */
    private static class MyNetChangeListener implements NetWatchdog.NetChangeListener {

        public WeakReference<AliyunVodPlayerViewV2> viewWeakReference;

        public MyNetChangeListener(AliyunVodPlayerViewV2 view) {
            viewWeakReference = new WeakReference<>(view);
        }

        @Override
        public void onWifiTo4G() {
            AliyunVodPlayerViewV2 view = viewWeakReference.get();
            if (view != null) {
                view.onWifiTo4G();
            }
        }

        @Override
        public void on4GToWifi() {
            AliyunVodPlayerViewV2 view = viewWeakReference.get();
            if (view != null) {
                view.on4GToWifi();
            }
        }

        @Override
        public void onNetDisconnected() {
            AliyunVodPlayerViewV2 view = viewWeakReference.get();
            if (view != null) {
                view.onNetDisconnected();
            }
        }
    }

    /**
     * 4G切换WiFi时，隐藏网络错误提示
     */
    private void on4GToWifi() {
        // When mobile data gives way to Wi-Fi, the network-change tip is hidden, unless an error
        // tip is showing, which takes precedence.
        VcPlayerLog.d(TAG, "on4GToWifi");
        // 错误提示显示中则不处理
        if (mTipsView.isErrorShow()) {
            return;
        }
        if (mTipsView != null) {
            mTipsView.hideNetErrorTipView();
        }
    }

    /**
     * wifi 切换4G
     */
    private void onWifiTo4G() {
        // Switching from Wi-Fi to mobile data pauses playback, hides the overlays and asks before
        // continuing. An existing local file needs no network, so it is never interrupted.
        VcPlayerLog.d(TAG, "onWifiTo4G");
        // 当前是播放本地视频不管是什么网络类型，都不提示
        if (mAliyunLocalSource != null) {
            String path = mAliyunLocalSource.getSource();
            if (new File(path).exists()) {
                return;
            }
        }
        // 错误提示显示中则不处理
        if (mTipsView.isErrorShow()) {
            return;
        }
        // Pausing first means playback does not continue over mobile data while the prompt is on
        // screen.
        pause();
        mGestureView.hide(ViewAction.HideType.Normal);
        mControlView.hide(ViewAction.HideType.Normal);
        if (mTipsView != null) {
            mTipsView.showNetChangeTipView();
            if (mGestureDialogManager != null) mGestureDialogManager.dismissAllDialog();
        }
    }

    /**
     * 网络断开
     */
    private void onNetDisconnected() {
        // A disconnect is only logged; any playback failure surfaces later through the error
        // listener.
        VcPlayerLog.d(TAG, "onNetDisconnected");
    }

    /**
     * 隐藏手势View和控制View
     */
    private void hideGestureAndControlViews() {
        // Both views may still be null here, which is why each call is guarded.
        if (mGestureView != null) {
            mGestureView.hide(ViewAction.HideType.Normal);
        }
        if (mControlView != null) {
            mControlView.hide(ViewAction.HideType.Normal);
        }
    }

    /**
     * 设置播放器的listeners
     */
    private void setListeners() {
        //设置错误监听。
        mAliyunVodPlayer.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {
            // Turns a player error into a tip and forwards it to the outer error listener.
            @Override
            public void onError(int i, int i1, String errorMsg) {
                // For the invalid-input-file code, a missing storage permission replaces only the
                // message, while a missing network replaces both the code and the message.
                if (i == AliyunErrorCode.ALIVC_ERR_INVALID_INPUTFILE.getCode()) {
                    if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(getContext().getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        errorMsg = AliyunErrorCode.ALIVC_ERR_NO_STORAGE_PERMISSION.getDescription(getContext());
                    } else if (!NetWatchdog.hasNet(getContext())) {
                        i = AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getCode();
                        errorMsg = AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getDescription(getContext());
                    }
                }
                // Progress ticks stop, the tips are cleared and the screen lock is released, so
                // the error view is not stuck under a locked gesture layer.
                stopProgressUpdateTimer();
                if (mTipsView != null) {
                    mTipsView.hideAll();
                }
                lockScreen(false);
                // Only the on-screen text changes for code 4003 when the message contains that
                // phrase; the outer listener still receives errorMsg, including any remapping done
                // above.
                String tipMsg = errorMsg;
                if (i == 4003 && errorMsg.indexOf("无效的输入") != -1) {
                    tipMsg = "网络信号弱，请检查你的网络状态";
                }
                showErrorTipView(i, i1, tipMsg);
                if (mOutErrorListener != null) {
                    mOutErrorListener.onError(i, i1, errorMsg);
                }
            }
        });
        //vidsts 过期
        mAliyunVodPlayer.setOnTimeExpiredErrorListener(new IAliyunVodPlayer.OnTimeExpiredErrorListener() {
            @Override
            public void onTimeExpiredError() {
                // Expiry is only logged and forwarded; this class does not refresh the source.
                VcPlayerLog.d(TAG, "过期了！！");
                if (mOutTimeExpiredErrorListener != null) {
                    mOutTimeExpiredErrorListener.onTimeExpiredError();
                }
            }
        });
        //播放器加载监听
        mAliyunVodPlayer.setOnLoadingListener(new IAliyunVodPlayer.OnLoadingListener() {
            @Override
            public void onLoadStart() {
                // Buffering replaces the initial net-loading tip with the buffer tip and updates
                // its percentage until onLoadEnd hides it.
                if (mTipsView != null) {
                    mTipsView.hideNetLoadingTipView();
                    mTipsView.showBufferLoadingTipView();
                    if (mGestureDialogManager != null) mGestureDialogManager.dismissAllDialog();
                }
            }

            @Override
            public void onLoadProgress(int progress) {
                if (mTipsView != null) {
                    mTipsView.updateLoadingPercent(progress);
                }
            }

            @Override
            public void onLoadEnd() {
                if (mTipsView != null) {
                    mTipsView.hideBufferLoadingTipView();
                }
            }
        });

        //视频播放完成见监听
        mAliyunVodPlayer.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // isCompleted makes later bar drags move only the bar, and single taps are
                // ignored, until rePlay, reTry or a reset clears it.
                inSeek = false;
                isCompleted = true;
                //停止更新进度
                stopProgressUpdateTimer();
                if (mTipsView != null) {
                    //View隐藏
                    mGestureView.hide(ViewAction.HideType.End);
                    mControlView.hide(ViewAction.HideType.End);
                    //提示隐藏
                    mTipsView.hideBufferLoadingTipView();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 3300);
                    if (mGestureDialogManager != null) mGestureDialogManager.dismissAllDialog();
                }

                // The outer completion listener runs first, then the play-info listener's
                // onPlayCompletion.
                if (mOutCompletionListener != null) {
                    mOutCompletionListener.onCompletion();
                }
                if (mMyPlayInfoListener != null) {
                    mMyPlayInfoListener.onPlayCompletion();
                }
            }
        });
        //视频缓冲百分比监听
        mAliyunVodPlayer.setOnBufferingUpdateListener(new IAliyunVodPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(int i) {
                // Stores the latest buffering percentage, which getBufferPercentage returns.
                mCurrentBufferPercentage = i;
            }
        });
        //info 监听
        mAliyunVodPlayer.setOnInfoListener(new IAliyunVodPlayer.OnInfoListener() {
            @Override
            public void onInfo(int i, int i1) {
                // Info events are only forwarded; the view itself does not react to them.
                if (mOutInfoListener != null) {
                    mOutInfoListener.onInfo(i, i1);
                }
            }
        });
        //画质切换监听
        mAliyunVodPlayer.setOnChangeQualityListener(new IAliyunVodPlayer.OnChangeQualityListener() {
            @Override
            public void onChangeQualitySuccess(String finalQuality) {
                // Resumes playback and progress ticks, which onQualityClick stopped, and then
                // hides the loading tip.
                start();
                startProgressUpdateTimer();
                if (mTipsView != null) {
                    mTipsView.hideNetLoadingTipView();
                }
                if (mOutChangeQualityListener != null) {
                    mOutChangeQualityListener.onChangeQualitySuccess(finalQuality);
                }
            }

            @Override
            public void onChangeQualityFail(int code, String msg) {
                if (mTipsView != null) {
                    mTipsView.hideNetLoadingTipView();
                }
                //错误码为3时按切换成功回调当前清晰度
                if (code == 3) {
                    if (mOutChangeQualityListener != null) {
                        mOutChangeQualityListener.onChangeQualitySuccess(mAliyunVodPlayer.getCurrentQuality());
                    }
                } else {
                    stop();
                    if (mOutChangeQualityListener != null) {
                        mOutChangeQualityListener.onChangeQualityFail(code, msg);
                    }
                }
            }
        });
        //监听重新播放回调接口
        mAliyunVodPlayer.setOnRePlayListener(new IAliyunVodPlayer.OnRePlayListener() {
            @Override
            public void onReplaySuccess() {
                //显示播放和暂停按钮
                mTipsView.hideAll();
                // A successful replay shows the bar with fresh media info, marks it playing and
                // restarts ticks; rePlay only showed the loading tip.
                mControlView.show();
                mControlView.setMediaInfo(mAliyunMediaInfo, mAliyunVodPlayer.getCurrentQuality());
                updateViewState(ControlViewV2.PlayState.Playing);
                //启动更新进度条数据
                startProgressUpdateTimer();
                if (mOutRePlayListener != null) {
                    mOutRePlayListener.onReplaySuccess();
                }
            }
        });
        //监听自行播放通知接口
        mAliyunVodPlayer.setOnAutoPlayListener(new IAliyunVodPlayer.OnAutoPlayListener() {
            @Override
            public void onAutoPlayStarted() {
                // Autoplay only updates the play-state button and forwards the event.
                updateViewState(ControlViewV2.PlayState.Playing);
                if (mOutAutoPlayListener != null) {
                    mOutAutoPlayListener.onAutoPlayStarted();
                }
            }
        });
        //完成seek
        mAliyunVodPlayer.setOnSeekCompleteListener(new IAliyunVodPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                // Clearing inSeek here lets the next tick move the bar again after a seek from a
                // gesture or a drag.
                inSeek = false;
                if (mOuterSeekCompleteListener != null) {
                    mOuterSeekCompleteListener.onSeekComplete();
                }
            }
        });

        //pcm
        mAliyunVodPlayer.setOnPcmDataListener(new IAliyunVodPlayer.OnPcmDataListener() {
            @Override
            public void onPcmData(byte[] bytes, int i) {
                // PCM buffers are forwarded untouched.
                if (mOutPcmDataListener != null) {
                    mOutPcmDataListener.onPcmData(bytes, i);
                }
            }
        });
        //首帧
        mAliyunVodPlayer.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {
                // The first frame restarts ticks and clears inSeek. It refreshes the bar's media
                // info only if generateMediaInfo reports a change, then hides the cover and the
                // tips.
                startProgressUpdateTimer();
                inSeek = false;
                boolean hasVideoInfoChanged = generateMediaInfo();
                if (hasVideoInfoChanged) {
                    if (mAliyunMediaInfo != null) {
                        mControlView.setMediaInfo(mAliyunMediaInfo, mAliyunVodPlayer.getCurrentQuality());
                    }
                }
                // 隐藏封面
                mCoverView.setVisibility(GONE);
                mTipsView.hideAll();
                updateViewState(ControlViewV2.PlayState.Playing);
                if (mOutFirstFrameStartListener != null) {
                    mOutFirstFrameStartListener.onFirstFrameStart();
                }
            }
        });
    }

    /**
     * 处理播放器准备完成事件
     */
    private void handlePrepared(boolean isAlreadyPrepared) {
        // Handles prepare completion. A prepare reported through setAlreadyPrepared only notifies
        // the outer listener. A pending continuePlay starts at once, without the outer listener or
        // the stored start position. A normal prepare notifies, starts and then seeks.
        if (mAliyunVodPlayer == null) {
            return;
        }
        // The media info is refreshed before the bar is filled, so the bar and the cover use the
        // merged title and cover URL.
        generateMediaInfo();
        if (mAliyunMediaInfo != null) {
            mControlView.setMediaInfo(mAliyunMediaInfo, mAliyunVodPlayer.getCurrentQuality());
            setCoverUri(mAliyunMediaInfo.getPostUrl());
        }
        //显示播放和暂停按钮
        mControlView.show();
        if (mTipsView != null) {
            mTipsView.hideNetLoadingTipView();
        }
        if (isAlreadyPrepared) {
            //准备成功之后可以调用mAliyunVodPlayer的方法
            if (mOutPreparedListener != null) {
                mOutPreparedListener.onPrepared();
            }
            return;
        }
        // continuePlay is cleared here, so the mobile-data confirmation applies to this one
        // prepare only.
        if (continuePlay) {
            start();
            continuePlay = false;
            return;
        }
        //准备成功之后可以调用mAliyunVodPlayer的方法
        if (mOutPreparedListener != null) {
            mOutPreparedListener.onPrepared();
        }
        start();
        // 起播位置距结尾不超过5秒时从头播放
        if (Math.abs(position / 1000 - mAliyunVodPlayer.getDuration() / 1000L) <= 5) {
            position = 0;
        }
        // The position is cleared after the seek, so a later prepare of another source does not
        // reuse it.
        if (position > 0) {
            seekTo(position);
            position = 0;
        }
    }

    /**
     * 展示各种错误信息
     *
     * @param code
     * @param extra
     * @param errorMsg
     */
    private void showErrorTipView(int code, int extra, String errorMsg) {
        // Pauses, then stops, and sets the Idle state, which hides the gesture view, before the
        // error tip is shown; any exception in these steps is swallowed.
        try {
            pause();
            stop();
            updateViewState(ControlViewV2.PlayState.Idle);
            //显示错误提示
            if (mTipsView != null) {
                mGestureView.hide(ViewAction.HideType.End);
                mControlView.hide(ViewAction.HideType.End);
                // The cover is hidden, so the error tip is not drawn over the poster.
                mCoverView.setVisibility(GONE);
                mTipsView.showErrorTipView(code, extra, errorMsg);
                mGestureDialogManager.dismissAllDialog();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 初始化屏幕旋转角度监听
     */
    private void initOrientationWatchdog() {
        Context context = getContext();
        mOrientationWatchDog = new OrientationWatchDog(context);
        // Weak-reference listener, as for the network watchdog.
        mOrientationWatchDog.setOnOrientationListener(new InnerOrientationListener(this));
    }

    /**
     * 初始化手势操作对话框
     */
    private void initGestureDialogManager() {
        // The dialog manager needs an Activity. Otherwise it stays null, and swipe-driven seek,
        // brightness and volume changes are skipped.
        Context context = getContext();
        if (context instanceof Activity) {
            mGestureDialogManager = new GestureDialogManager((Activity) context);
        }
    }

    /**
     * Forwards rotation events to the view while it is still reachable.
     */
    private static class InnerOrientationListener implements OrientationWatchDog.OnOrientationListener {
        public WeakReference<AliyunVodPlayerViewV2> playerViewWeakReference;

        public InnerOrientationListener(AliyunVodPlayerViewV2 playerView) {
            playerViewWeakReference = new WeakReference<>(playerView);
        }

        @Override
        public void changedToLandScape(boolean auto) {
            AliyunVodPlayerViewV2 playerView = playerViewWeakReference.get();
            if (playerView != null) {
                playerView.changedToLandScape(auto);
            }
        }

        @Override
        public void changedToPortrait(boolean auto) {
            AliyunVodPlayerViewV2 playerView = playerViewWeakReference.get();
            if (playerView != null) {
                playerView.changedToPortrait(auto);
            }
        }
    }

    /**
     * Rotating back to portrait leaves full-screen only when the screen is not locked, no
     * portrait-lock listener is set, and the watchdog reports the change as automatic.
     */
    private void changedToPortrait(boolean autoChange) {
        if (mIsFullScreenLocked) {
            return;
        }
        if (mCurrentScreenMode == AliyunScreenMode.Full && getLockPortraitMode() == null) {
            if (autoChange) {
                changeScreenMode(AliyunScreenMode.Small);
            }
        }
    }

    /**
     * An automatic rotation to landscape enters full-screen from Small; this method does not check
     * the lock, because changeScreenMode already forces Full while locked.
     */
    private void changedToLandScape(boolean autoChange) {
        if (autoChange) {
            if (mCurrentScreenMode != AliyunScreenMode.Full) {
                if (mCurrentScreenMode == AliyunScreenMode.Small) {
                    changeScreenMode(AliyunScreenMode.Full);
                }
            }
        }
    }

    /**
     * 开始更新进度
     */
    private void startProgressUpdateTimer() {
        // Pending ticks are removed first, so only one tick is ever queued; the first one arrives
        // after 1000 ms.
        if (mProgressUpdateTimer != null) {
            mProgressUpdateTimer.removeMessages(MESSAGE_PROGRESS);
            mProgressUpdateTimer.sendEmptyMessageDelayed(MESSAGE_PROGRESS, 1000);
        }
    }

    /**
     * 更新进度时间戳
     */
    private static class ProgressUpdateTimer extends Handler {

        public WeakReference<AliyunVodPlayerViewV2> viewWeakReference;

        public ProgressUpdateTimer(AliyunVodPlayerViewV2 view) {
            viewWeakReference = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            // Exceptions are swallowed, so a failing update cannot crash the main thread.
            try {
                AliyunVodPlayerViewV2 view = viewWeakReference.get();
                if (view != null) {
                    view.handleProgressUpdateMessage(msg);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * 处理更新进度合适数据
     *
     * @param msg
     */
    private void handleProgressUpdateMessage(Message msg) {
        try {
            // While inSeek is true the bar is left alone, but the tick still reschedules itself,
            // so updates resume as soon as the seek completes.
            if (mAliyunVodPlayer != null && !inSeek) {
                // The buffered position is set before the play position on each tick, and the
                // listener receives the formatted time, the duration and the raw position in ms.
                mControlView.setVideoBufferPosition(mAliyunVodPlayer.getBufferingPosition());
                int currentPosition = (int) mAliyunVodPlayer.getCurrentPosition();
                mControlView.setVideoPosition(currentPosition);
                if (mMyPlayInfoListener != null) {
                    mMyPlayInfoListener.onProgressUpdate(TimeFormater.formatMs(currentPosition),
                            mAliyunVodPlayer.getDuration(), currentPosition);
                }
            }
            // 每秒更新进度
            startProgressUpdateTimer();
        } catch (Exception e) {

        }
    }

    /**
     * 停止更新进度
     */
    private void stopProgressUpdateTimer() {
        // Removing the queued tick ends the loop, because each tick reschedules the next one.
        if (mProgressUpdateTimer != null) {
            mProgressUpdateTimer.removeMessages(MESSAGE_PROGRESS);
        }
    }

    /**
     * 改变屏幕模式
     */
    public void changeScreenMode(AliyunScreenMode targetMode) {
        // Applies a screen mode. While locked, the effective mode is always Full.
        try {
            VcPlayerLog.d(TAG, "mIsFullScreenLocked@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ = "
                    + mIsFullScreenLocked + " ， targetMode = " + targetMode);
            AliyunScreenMode finalMode = targetMode;
            if (mIsFullScreenLocked) {
                finalMode = AliyunScreenMode.Full;
            }
            if (targetMode != mCurrentScreenMode) {
                mCurrentScreenMode = finalMode;
            }
            Context context = getContext();
            if (context instanceof Activity) {
                // With no portrait-lock listener, the Activity orientation is requested. With one,
                // the orientation is left alone and only this view's layout params are resized.
                if (finalMode == AliyunScreenMode.Full) {
                    if (getLockPortraitMode() == null) {
                        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        ViewGroup.LayoutParams layoutParams = getLayoutParams();
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                } else if (finalMode == AliyunScreenMode.Small) {
                    if (getLockPortraitMode() == null) {
                        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    } else {
                        ViewGroup.LayoutParams layoutParams = getLayoutParams();
                        // The small view becomes 16:9 across the screen width; for a width of 1080
                        // the height is 9 × 1080 / 16 = 607.5, truncated to 607.
                        layoutParams.height = (int) (9.0f * ScreenUtils.getWidth((Activity) context) / 16.0f);
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                }
            }
            // The effective mode, not the requested one, goes to the bar, the speed picker and the
            // guide.
            if (mControlView != null) {
                mControlView.setScreenModeStatus(finalMode);
            }
            if (mSpeedView != null) {
                mSpeedView.setScreenMode(finalMode);
            }
            mGuideView.setScreenMode(finalMode);

        } catch (Exception e) {

        }
    }

    /**
     * 开始视频播放
     */
    public void start() {
        // Before anything else the bar is shown and stripped of the screen buttons and background,
        // even when there is no player.
        mControlView.show();
        mControlView.hideScreenFullBtn();
        mControlView.hideScreenMiniBtn();
        mControlView.hideBackground();
        if (mAliyunVodPlayer == null) {
            return;
        }
        if (mTipsView != null) {
            // The buffer tip is reset to 0% and shown; later buffering or the first frame hides
            // it.
            mTipsView.updateLoadingPercent(0);
            mTipsView.showBufferLoadingTipView();
        }
        IAliyunVodPlayer.PlayerState playerState = mAliyunVodPlayer.getPlayerState();
        // The player is started only from Paused, Prepared, Idle or while already playing; in
        // those cases the button turns to Playing and a play broadcast is sent. Other states get
        // only the tip and the bar changes.
        if (playerState == IAliyunVodPlayer.PlayerState.Paused
                || playerState == IAliyunVodPlayer.PlayerState.Prepared
                || mAliyunVodPlayer.isPlaying()
                || playerState == IAliyunVodPlayer.PlayerState.Idle) {
            mAliyunVodPlayer.start();
            try {
                //更新停止播放按钮图片
                updateViewState(ControlViewV2.PlayState.Playing);
            } catch (Exception e) {

            }
            try {
                getContext().sendBroadcast(new Intent("com.norrevex.android.vod.play"));
            } catch (Exception e) {

            }
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        // Without a player nothing happens, including the view-state update.
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.stop();
            //更新停止播放按钮图片
            updateViewState(ControlViewV2.PlayState.Idle);
        }
    }

    /**
     * 暂停视频播放
     */
    public void pause() {
        // The Paused view state is set first, even without a player. The player is paused, with a
        // pause broadcast, only when it is Started or playing.
        updateViewState(ControlViewV2.PlayState.Paused);
        if (mAliyunVodPlayer == null) {
            return;
        }
        if (mAliyunVodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Started
                || mAliyunVodPlayer.isPlaying()) {
            mAliyunVodPlayer.pause();
            getContext().sendBroadcast(new Intent("com.norrevex.android.vod.pause"));
            mControlView.show();
        }
        // A paused small view offers the full-screen button, and a paused full-screen view hides
        // it.
        if (mCurrentScreenMode == AliyunScreenMode.Small) {
            mControlView.showScreenFullBtn();
        } else {
            mControlView.hideScreenFullBtn();

        }
    }

    private void savePlayerState() {
        //没有播放器
        if (mAliyunVodPlayer == null) {
            return;
        }
        // Called from onStop; it pauses the player only.
        pause();
    }

    private void resumePlayerState() {
        //没有播放器
        if (mAliyunVodPlayer == null) {
            return;
        }
        // Called from onResume; start() resumes a paused player, so an Activity stop and resume
        // keeps playback going.
        start();
    }

    /**
     * 重新播放
     */
    public void rePlay() {
        // Clears completion and seek flags, resets the views and asks the player to replay from
        // the start; onReplaySuccess then shows the bar and restarts ticks.
        isCompleted = false;
        inSeek = false;
        if (mTipsView != null) {
            mTipsView.hideAll();
        }
        if (mControlView != null) {
            mControlView.reset();
        }
        if (mGestureView != null) {
            mGestureView.reset();
        }
        if (mAliyunVodPlayer != null) {
            if (mTipsView != null) {
                mTipsView.showNetLoadingTipView();
                if (mGestureDialogManager != null) mGestureDialogManager.dismissAllDialog();
            }
            mAliyunVodPlayer.replay();
        }
    }

    public void reTry() {
        isCompleted = false;
        inSeek = false;
        // The bar position is read before mControlView.reset() and written back after it, so the
        // retry resumes where the bar showed; the player then seeks to it before the replay.
        int currentPosition = mControlView.getVideoPosition();
        VcPlayerLog.d(TAG, " currentPosition = " + currentPosition);
        if (mTipsView != null) {
            mTipsView.hideAll();
        }
        if (mControlView != null) {
            mControlView.reset();
            mControlView.setVideoPosition(currentPosition);
        }
        if (mGestureView != null) {
            mGestureView.reset();
        }
        if (mAliyunVodPlayer != null) {
            if (mTipsView != null) {
                mTipsView.showNetLoadingTipView();
                if (mGestureDialogManager != null) mGestureDialogManager.dismissAllDialog();
            }
            mAliyunVodPlayer.seekTo(currentPosition);
            mAliyunVodPlayer.replay();
        }
    }

    /**
     * 界面更新为暂停状态
     */
    public void setViewStatePause() {
        updateViewState(ControlViewV2.PlayState.Paused);
    }

    /**
     * 界面更新为播放状态
     */
    public void setViewStateStart() {
        updateViewState(ControlViewV2.PlayState.Playing);
    }

    /**
     * 重置和开始播放器
     */
    public void resetAndStart(String url, int seekTime) {
        // The view reset and the player reset each run in their own try, so a failure in one does
        // not skip the other; the new source is then loaded.
        try {
            //停止播放器
            reset();
        } catch (Exception e) {
        }
        try {
            //播放器reset
            mAliyunVodPlayer.reset();
        } catch (Exception e) {
        }
        //重新设置源，开始播放。
        start(url, seekTime);
    }

    /**
     * 以本地源开始播放，并记录起播位置
     */
    public void start(String url, int seekTime) {
        // position is stored before the source is set, so handlePrepared finds it when the prepare
        // completes.
        this.position = seekTime;
        AliyunLocalSource.AliyunLocalSourceBuilder builder = new AliyunLocalSource.AliyunLocalSourceBuilder();
        builder.setSource(url);
        setLocalSource(builder.build());
    }

    /**
     * 重置所有状态
     */
    private void reset() {
        // Returns flags, tips, bar and gesture view to their initial state and stops the player;
        // position and continuePlay are not touched.
        isCompleted = false;
        inSeek = false;
        if (mTipsView != null) {
            mTipsView.hideAll();
        }
        if (mControlView != null) {
            mControlView.reset();
        }
        if (mGestureView != null) {
            mGestureView.reset();
        }
        stop();
    }

    /**
     * The gesture layer is hidden in Idle and while the screen is locked; otherwise it is shown.
     */
    private void updateViewState(ControlViewV2.PlayState playState) {
        mControlView.setPlayState(playState);
        if (playState == ControlViewV2.PlayState.Idle) {
            mGestureView.hide(ViewAction.HideType.Normal);
        } else if (mIsFullScreenLocked) {
            mGestureView.hide(ViewAction.HideType.Normal);
        } else {
            mGestureView.show();
        }
    }

    public void switchSpeed(float speed) {

    }

    /**
     * Theme values passed to the children by setTheme.
     */
    public enum Theme {
        Blue, Green, Orange, Red
    }

    /**
     * 旧版主题类型，不做处理
     *
     * @param theme 主题类型
     */
    @Override
    public void setTheme(AliyunVodPlayerView.Theme theme) {

    }

    /**
     * 设置主题，有多种主题可选
     *
     * @param theme 主题类型
     */
    @Override
    public void setTheme(Theme theme) {
        // Only direct children that implement ITheme are themed; initVideoView calls this after
        // every child has been added.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof ITheme) {
                ((ITheme) childAt).setTheme(theme);
            }
        }
    }

    /**
     * 重置view
     */
    public void onActivityDestroy() {
        // Detaches every player listener and the display, and drops the view references, without
        // stopping or releasing the player, unlike onDestroy.
        mAliyunVodPlayer.setOnPreparedListener(null);
        mAliyunVodPlayer.setOnErrorListener(null);
        mAliyunVodPlayer.setOnTimeExpiredErrorListener(null);
        mAliyunVodPlayer.setOnLoadingListener(null);
        mAliyunVodPlayer.setOnCompletionListener(null);
        mAliyunVodPlayer.setOnBufferingUpdateListener(null);
        mAliyunVodPlayer.setOnInfoListener(null);
        mAliyunVodPlayer.setOnChangeQualityListener(null);
        mAliyunVodPlayer.setOnRePlayListener(null);
        mAliyunVodPlayer.setOnAutoPlayListener(null);
        mAliyunVodPlayer.setOnSeekCompleteListener(null);
        mAliyunVodPlayer.setOnPcmDataListener(null);
        mAliyunVodPlayer.setOnFirstFrameStartListener(null);
        mAliyunVodPlayer.setDisplay(null);
        stopProgressUpdateTimer();
        mProgressUpdateTimer = null;
        mSurfaceView = null;
        mGestureView = null;
        mControlView = null;
        mCoverView = null;
        mAliyunVodPlayer = null;
        mGestureDialogManager = null;
        if (mNetWatchdog != null) {
            // The watchdogs are stopped or destroyed before their references are dropped, so they
            // stop calling back.
            mNetWatchdog.stopWatch();
        }
        mNetWatchdog = null;
        mTipsView = null;
        mAliyunMediaInfo = null;
        if (mOrientationWatchDog != null) {
            mOrientationWatchDog.destroy();
        }
        mOrientationWatchDog = null;
    }

    /**
     * Stops and releases the player before dropping references; onActivityDestroy instead only
     * detaches listeners and the display.
     */
    public void onDestroy() {
        //停止播放
        stop();
        if (this.mAliyunVodPlayer != null) {
            //释放播放资源
            this.mAliyunVodPlayer.release();
        }
        stopProgressUpdateTimer();
        mProgressUpdateTimer = null;
        mSurfaceView = null;
        mGestureView = null;
        mControlView = null;
        mCoverView = null;
        mAliyunVodPlayer = null;
        mGestureDialogManager = null;
        if (mNetWatchdog != null) {
            mNetWatchdog.stopWatch();
        }
        mNetWatchdog = null;
        mTipsView = null;
        mAliyunMediaInfo = null;
        if (mOrientationWatchDog != null) {
            mOrientationWatchDog.destroy();
        }
        mOrientationWatchDog = null;
    }

    /**
     * Returning true reports the key as handled. While locked only the Home key is reported
     * handled; unlocked, every key is.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //全屏锁定的时候屏蔽除Home键以外的按键
        if (mIsFullScreenLocked) {
            return keyCode == KeyEvent.KEYCODE_HOME;
        }
        return true;
    }

    /**
     * 设置准备成功的监听
     */
    public void setAlreadyPrepared() {
        // For a player that is already prepared: handlePrepared(true) fills the views and notifies
        // the outer prepared listener. Then the other callbacks are registered and the bar, the
        // Playing state and the ticks are started; the player's own prepared listener is not set
        // here.
        handlePrepared(true);
        setListeners();
        mControlView.show();
        updateViewState(ControlViewV2.PlayState.Playing);
        startProgressUpdateTimer();
    }

    /**
     * 设置全屏锁屏使能。
     */
    public void lockScreen(boolean enable) {
        // Only the flag and the gesture view's lock status change here; the lock takes effect in
        // changeScreenMode, updateViewState, changedToPortrait and onKeyDown.
        this.mIsFullScreenLocked = enable;
        mGestureView.setScreenLockStatus(mIsFullScreenLocked);
    }

    /**
     * Called when back is pressed in Small mode; if no listener is set, the hosting Activity is
     * finished instead.
     */
    public interface OnBackFinishListener {
        void onBackFinish();
    }

    /**
     * 播放进度和播放完成的监听
     */
    public interface OnMyPlayInfoListener {
        /**
         * Once a second while the position is shown.
         *
         * @param playTime the position as text, such as "01:05"
         * @param duration in ms
         * @param progress the position in ms
         */
        void onProgressUpdate(String playTime, long duration, long progress);

        /**
         * Called after the outer completion listener, when playback ends.
         */
        void onPlayCompletion();
    }

    public void setOnMyPlayInfoListener(OnMyPlayInfoListener listener) {
        mMyPlayInfoListener = listener;
    }

    /**
     * While seeking is limited, a seek beyond servicePercent of the media is refused with a toast.
     * For example 300000 of 600000 ms is 50%, above a servicePercent of 40.
     */
    private boolean isSeekRefused(int position) {
        // Without a player, or with a duration of 0, nothing is refused. position is multiplied as
        // a float, so large int positions cannot overflow. Exactly servicePercent is allowed:
        // 240000 of 600000 ms is 40, which is not above 40.
        long duration = mAliyunVodPlayer == null ? 0 : mAliyunVodPlayer.getDuration();
        if (isDisableSeek && duration > 0 && position * 100f / duration > servicePercent) {
            ToastUtils.showToast("本节为证书考试学习内容，学完才可拖动进度条");
            return true;
        }
        return false;
    }

    /**
     * 获取当前的缓冲百分比
     */
    public int getBufferPercentage() {
        // Returns the last value from onBufferingUpdate, and 0 when there is no player.
        if (mAliyunVodPlayer != null)
            return mCurrentBufferPercentage;
        return 0;
    }

    public void setOnBackFinishListener(OnBackFinishListener listener) {
        this.mBackFinishListener = listener;
    }

    public GestureView getGestureView() {
        return mGestureView;
    }

    public final ControlViewV2 getControlView() {
        return mControlView;
    }

    /**
     * Passes through to the bar and does nothing once the bar has been released.
     */
    public void setControlBarCanShow(boolean flag) {
        if (mControlView != null) {
            mControlView.setControlBarCanShow(flag);
        }
    }

    /**
     * In this class only whether the listener is null matters; it is compared with null and never
     * called.
     */
    public IAliyunVodPlayer.LockPortraitListener getLockPortraitMode() {
        return mLockPortraitListener;
    }

    /**
     * 设置锁屏模式，不会随重力感应旋转
     *
     * @param mode
     */
    public void setLockPortraitMode(IAliyunVodPlayer.LockPortraitListener mode) {
        mLockPortraitListener = mode;
    }

    public void disableNativeLog() {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.disableNativeLog();
        }
    }

    public void enableNativeLog() {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.enableNativeLog();
        }
    }

    public void setOnStoppedListener(IAliyunVodPlayer.OnStoppedListener listener) {
        if (mAliyunVodPlayer != null) {
            // The player's setter is named setOnStoppedListner, and the listener is stored by the
            // player, not by this view.
            mAliyunVodPlayer.setOnStoppedListner(listener);
        }
    }

    public void seekTo(int position) {
        if (mAliyunVodPlayer == null) {
            return;
        }
        // inSeek is set before the seek is issued, so a tick arriving in between cannot overwrite
        // the bar.
        inSeek = true;
        //对播放器进行seek。
        mAliyunVodPlayer.seekTo(position);
        // Starting right after the seek means a seek also resumes a paused player.
        mAliyunVodPlayer.start();

        seekToView();
    }

    /**
     * Puts the bar into its playing look, and sets the Playing button state for the same player
     * states as start().
     */
    public void seekToView() {
        //显示播放和暂停按钮
        mControlView.show();
        //先隐藏全屏按钮
        mControlView.hideScreenFullBtn();
        mControlView.hideScreenMiniBtn();
        //隐藏黑色半透明背景
        mControlView.hideBackground();

        if (mAliyunVodPlayer == null) {
            return;
        }
        IAliyunVodPlayer.PlayerState playerState = mAliyunVodPlayer.getPlayerState();
        if (playerState == IAliyunVodPlayer.PlayerState.Paused
                || playerState == IAliyunVodPlayer.PlayerState.Prepared
                || mAliyunVodPlayer.isPlaying()
                || playerState == IAliyunVodPlayer.PlayerState.Idle) {
            try {
                updateViewState(ControlViewV2.PlayState.Playing);
            } catch (Exception e) {

            }
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.setAutoPlay(autoPlay);
        }
    }

    /**
     * Static on the player class, so it works without a player instance.
     */
    public String getSDKVersion() {
        return AliyunVodPlayer.getSDKVersion();
    }

    public void setRenderRotate(IAliyunVodPlayer.VideoRotate rotate) {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.setRenderRotate(rotate);
        }
    }

    public void setRenderMirrorMode(IAliyunVodPlayer.VideoMirrorMode mirrorMode) {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.setRenderMirrorMode(mirrorMode);
        }
    }

    public void setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode scalingMode) {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.setVideoScalingMode(scalingMode);
        }
    }

    public void setOnVideoSizeChangedListener(IAliyunVodPlayer.OnVideoSizeChangedListener listener) {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.setOnVideoSizeChangedListener(listener);
        }
    }

    public void setOnCircleStartListener(IAliyunVodPlayer.OnCircleStartListener listener) {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.setOnCircleStartListener(listener);
        }
    }

    public void setOnLoadingListener(IAliyunVodPlayer.OnLoadingListener listener) {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.setOnLoadingListener(listener);
        }
    }

    public void setOnBufferingUpdateListener(IAliyunVodPlayer.OnBufferingUpdateListener listener) {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.setOnBufferingUpdateListener(listener);
        }
    }

    public void setCirclePlay(boolean circlePlay) {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.setCirclePlay(circlePlay);
        }
    }

    /**
     * Returns 0 unless the player is playing, so a paused player reports position 0.
     */
    public int getCurrentPosition() {
        if (mAliyunVodPlayer != null && mAliyunVodPlayer.isPlaying()) {
            return (int) mAliyunVodPlayer.getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        // Also returns 0 while paused or stopped, like getCurrentPosition.
        if (mAliyunVodPlayer != null && mAliyunVodPlayer.isPlaying()) {
            return (int) mAliyunVodPlayer.getDuration();
        }
        return 0;
    }

    public void setPlayingCache(boolean isCache, String saveDir, int maxDuration, long maxSize) {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.setPlayingCache(isCache, saveDir, maxDuration, maxSize);
        }
    }

    /**
     * Reads fresh info from the player, not the merged mAliyunMediaInfo that the bar shows.
     */
    public AliyunMediaInfo getMediaInfo() {
        if (mAliyunVodPlayer != null) {
            return mAliyunVodPlayer.getMediaInfo();
        }
        return null;
    }

    public IAliyunVodPlayer.PlayerState getPlayerState() {
        if (mAliyunVodPlayer != null) {
            return mAliyunVodPlayer.getPlayerState();
        }
        return null;
    }

    /**
     * Returns null when there is no player.
     */
    public Bitmap snapShot() {
        if (mAliyunVodPlayer != null) {
            return mAliyunVodPlayer.snapShot();
        }
        return null;
    }

    public boolean isPlaying() {
        if (mAliyunVodPlayer != null) {
            return mAliyunVodPlayer.isPlaying();
        }
        return false;
    }

    // show loading tips view
    public void showBufferLoadingTipView() {
        if (mTipsView != null) {
            mTipsView.showBufferLoadingTipView();
        }
    }

    public Map<String, String> getAllDebugInfo() {
        if (mAliyunVodPlayer != null) {
            return mAliyunVodPlayer.getAllDebugInfo();
        }
        return null;
    }

    /**
     * Sets a 60000 ms network timeout and routes prepare completion to handlePrepared(false) along
     * with all other callbacks; call it before a source setter so that the prepare reaches
     * handlePrepared.
     */
    public void setPreparedListener() {
        // 设置网络超时重试的时间为60秒
        mAliyunVodPlayer.setNetworkTimeout(60000);
        mAliyunVodPlayer.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                handlePrepared(false);
            }
        });
        setListeners();
    }

    /**
     * 当 activity 停止时调用
     */
    public void onStop() {
        // Stops both watchdogs, so no rotation or network callbacks arrive while stopped, and then
        // pauses playback.
        if (mNetWatchdog != null) {
            mNetWatchdog.stopWatch();
        }
        if (mOrientationWatchDog != null) {
            mOrientationWatchDog.stopWatch();
        }
        savePlayerState();
    }

    /**
     * 当 activity 恢复时调用
     */
    public void onResume() {
        // While locked, the screen mode is re-applied from the current configuration; because of
        // the lock, changeScreenMode turns either branch into Full.
        if (mIsFullScreenLocked) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                changeScreenMode(AliyunScreenMode.Small);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                changeScreenMode(AliyunScreenMode.Full);
            }
        }
        if (mNetWatchdog != null) {
            mNetWatchdog.startWatch();
        }
        if (mOrientationWatchDog != null) {
            mOrientationWatchDog.startWatch();
        }
        if (mControlView != null) {
            mControlView.show();
        }
        // The bar is shown and playback resumes after the watchdogs restart.
        resumePlayerState();
    }

    public AliyunScreenMode getScreenMode() {
        return mCurrentScreenMode;
    }

    public SurfaceView getPlayerView() {
        return mSurfaceView;
    }

    /**
     * Unlike the other two prepare helpers, no net-loading tip is shown here; the quality picker
     * is told the source is not an MTS source.
     */
    private void prepareLocalSource(AliyunLocalSource source) {
        if (mQualityView != null) {
            mQualityView.setIsMtsSource(false);
        }
        //开始准备完成
        mAliyunVodPlayer.prepareAsync(source);
    }

    private void prepareVidsts(AliyunVidSts source) {
        if (mTipsView != null) {
            mTipsView.showNetLoadingTipView();
            if (mGestureDialogManager != null) mGestureDialogManager.dismissAllDialog();
        }
        if (mQualityView != null) {
            mQualityView.setIsMtsSource(false);
        }
        mAliyunVodPlayer.prepareAsync(source);
    }

    private void prepareAuth(AliyunPlayAuth source) {
        if (mTipsView != null) {
            mTipsView.showNetLoadingTipView();
            if (mGestureDialogManager != null) mGestureDialogManager.dismissAllDialog();
        }
        if (mQualityView != null) {
            mQualityView.setIsMtsSource(false);
        }
        //开始准备完成
        mAliyunVodPlayer.prepareAsync(source);
    }

    /**
     * 设置本地播放的源
     *
     * @param aliyunLocalSource
     */
    public void setLocalSource(AliyunLocalSource aliyunLocalSource) {
        // Any previous source and state are dropped first, so getTitle and getPostUrl see only
        // this source.
        if (mAliyunVodPlayer == null) {
            return;
        }
        clearAllSource();
        reset();
        this.mAliyunLocalSource = aliyunLocalSource;
        //判断是否存在
        String path = mAliyunLocalSource.getSource();
        // An existing file is prepared at once. A missing path, treated as a remote URL, asks
        // first on mobile data unless the saved flag or a pending continuePlay allows it.
        if (new File(path).exists()) {
            prepareLocalSource(aliyunLocalSource);
        } else {
            if (NetWatchdog.is4GConnected(getContext()) && !mPreferenceHelper.get4GContinuePlayTag()) {
                if (continuePlay) {
                    prepareLocalSource(aliyunLocalSource);
                } else {
                    if (mTipsView != null) {
                        mTipsView.showNetChangeTipView();
                        if (mGestureDialogManager != null) mGestureDialogManager.dismissAllDialog();
                    }
                }
            } else {
                prepareLocalSource(aliyunLocalSource);
            }
        }
    }

    /**
     * 清空所有的源
     */
    private void clearAllSource() {
        // Only one source field is non-null at a time, which the title and cover lookups rely on.
        mAliyunPlayAuth = null;
        mAliyunVidSts = null;
        mAliyunLocalSource = null;
    }

    /**
     * 设置Vidsts播放的源
     *
     * @param aliyunVidSts
     */
    public void setVidSts(AliyunVidSts aliyunVidSts) {
        if (mAliyunVodPlayer == null) {
            return;
        }
        clearAllSource();
        reset();
        this.mAliyunVidSts = aliyunVidSts;
        // On mobile data this source always waits for the prompt, regardless of continuePlay or
        // the saved flag.
        if (NetWatchdog.is4GConnected(getContext())) {
            if (mTipsView != null) {
                mTipsView.showNetChangeTipView();
                if (mGestureDialogManager != null) mGestureDialogManager.dismissAllDialog();
            }
        } else {
            prepareVidsts(aliyunVidSts);
        }
    }

    /**
     * 设置PlayAuth播放的源
     *
     * @param authInfo
     */
    public void setAuthInfo(AliyunPlayAuth authInfo) {
        if (mAliyunVodPlayer == null) {
            return;
        }
        clearAllSource();
        reset();
        this.mAliyunPlayAuth = authInfo;
        // Same mobile-data rule as setVidSts.
        if (NetWatchdog.is4GConnected(getContext())) {
            if (mTipsView != null) {
                mTipsView.showNetChangeTipView();
                if (mGestureDialogManager != null) mGestureDialogManager.dismissAllDialog();
            }
        } else {
            prepareAuth(authInfo);
        }
    }

    /**
     * 显示封面资源
     *
     * @param coverResourceId
     */
    public void setCoverResource(int coverResourceId) {
        if (mCoverView != null) {
            mCoverView.setImageResource(coverResourceId);
            // The cover is shown only while the player is not playing.
            mCoverView.setVisibility(isPlaying() ? GONE : VISIBLE);

        }
    }

    /**
     * 显示加载背景的地址
     *
     * @param coverUri
     */
    public void setCoverUri(String coverUri) {
        if (mCoverView != null) {
            // A null or empty URI is ignored and leaves the current image and visibility as they
            // are.
            if (!TextUtils.isEmpty(coverUri)) {
                ImageLoader imageLoader = new ImageLoader(mCoverView);
                imageLoader.loadAsync(coverUri);
                mCoverView.setVisibility(isPlaying() ? GONE : VISIBLE);
            }
        }
    }

    /**
     * Returns true on the first fetch, or when the merged duration, title or cover URL differs
     * from the cached value. With a cached 600000 ms and a player duration of 601000 ms it reports
     * a change. The values are written even after a change has been found.
     */
    private boolean generateMediaInfo() {
        boolean hasChanged = false;
        if (mAliyunMediaInfo == null) {
            mAliyunMediaInfo = mAliyunVodPlayer.getMediaInfo();
            hasChanged = true;
        }
        if (mAliyunMediaInfo != null) {
            //判断时长是否变化
            int oldDurationMills = mAliyunMediaInfo.getDuration();
            int newDurationMills = (int) mAliyunVodPlayer.getDuration();
            if (hasChanged) {

            } else {
                if (!(oldDurationMills == newDurationMills)) {
                    hasChanged = true;
                }
            }
            // The player's duration overwrites the cached one whether or not it changed.
            mAliyunMediaInfo.setDuration(newDurationMills);
            //判断标题是否变化
            String title = mAliyunMediaInfo.getTitle();
            String newTitle = getTitle(mAliyunMediaInfo.getTitle());
            if (hasChanged) {
            } else {
                if (!TextUtils.equals(newTitle, title)) {
                    hasChanged = true;
                }
            }
            mAliyunMediaInfo.setTitle(newTitle);
            //判断url是否有变化
            String postUrl = mAliyunMediaInfo.getPostUrl();
            String newPostUrl = getPostUrl(mAliyunMediaInfo.getPostUrl());
            if (hasChanged) {
            } else {
                if (!TextUtils.equals(newPostUrl, postUrl)) {
                    hasChanged = true;
                }
            }
            mAliyunMediaInfo.setPostUrl(getPostUrl(mAliyunMediaInfo.getPostUrl()));
        }
        return hasChanged;
    }

    /**
     * A local source's cover path wins when it is not empty; otherwise the player-supplied URL is
     * kept.
     */
    private String getPostUrl(String defaultUrl) {
        String coverUrl = defaultUrl;
        if (mAliyunLocalSource != null) {
            coverUrl = mAliyunLocalSource.getCoverPath();
        }
        if (TextUtils.isEmpty(coverUrl)) {
            coverUrl = defaultUrl;
        }
        return coverUrl;
    }

    /**
     * 获取SDK返回的标题
     *
     * @param defaultTitle
     * @return
     */
    private String getTitle(String defaultTitle) {
        // The title source is tried in this order: local source, then play-auth, then vidsts. An
        // empty title falls back to the player-supplied one.
        String title = defaultTitle;
        if (mAliyunLocalSource != null) {
            title = mAliyunLocalSource.getTitle();
        } else if (mAliyunPlayAuth != null) {
            title = mAliyunPlayAuth.getTitle();
        } else if (mAliyunVidSts != null) {
            title = mAliyunVidSts.getTitle();
        }
        if (TextUtils.isEmpty(title)) {
            title = defaultTitle;
        }
        return title;
    }

    /**
     * The outer listener setters only store the listener; the handlers in setListeners read these
     * fields at callback time, so a listener set after setPreparedListener still takes effect.
     */
    public void setOnAutoPlayListener(IAliyunVodPlayer.OnAutoPlayListener listener) {
        this.mOutAutoPlayListener = listener;
    }

    public void setOnCompletionListener(IAliyunVodPlayer.OnCompletionListener listener) {
        this.mOutCompletionListener = listener;
    }

    public void setOnErrorListener(IAliyunVodPlayer.OnErrorListener listener) {
        this.mOutErrorListener = listener;
    }

    public void setOnFirstFrameStartListener(IAliyunVodPlayer.OnFirstFrameStartListener listener) {
        this.mOutFirstFrameStartListener = listener;
    }

    public void setOnInfoListener(IAliyunVodPlayer.OnInfoListener listener) {
        this.mOutInfoListener = listener;
    }

    public void setOnPcmDataListener(IAliyunVodPlayer.OnPcmDataListener listener) {
        this.mOutPcmDataListener = listener;
    }

    public void setOnPreparedListener(IAliyunVodPlayer.OnPreparedListener listener) {
        this.mOutPreparedListener = listener;
    }

    public void setOnChangeQualityListener(IAliyunVodPlayer.OnChangeQualityListener listener) {
        this.mOutChangeQualityListener = listener;
    }

    public void setOnRePlayListener(IAliyunVodPlayer.OnRePlayListener listener) {
        this.mOutRePlayListener = listener;
    }

    public void setOnSeekCompleteListener(IAliyunVodPlayer.OnSeekCompleteListener listener) {
        this.mOuterSeekCompleteListener = listener;
    }

    public void setOnTimeExpiredErrorListener(IAliyunVodPlayer.OnTimeExpiredErrorListener listener) {
        this.mOutTimeExpiredErrorListener = listener;
    }

    /**
     * Passed through to the player when one exists.
     */
    public void setThreadExecutorService(ExecutorService executorService) {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.setThreadExecutorService(executorService);
        }
    }
}
