/*
 * Builds its whole control layout in code inside a RelativeLayout: a title bar pinned to the top,
 * a 56dp play button in the centre and a control bar pinned to the bottom. The player view pushes
 * state in through setMediaInfo, setPlayState, setVideoPosition and setScreenModeStatus, and taps
 * go out through the listeners, the PlayBtn and the share listener. One Runnable hides the
 * controls: scheduleAutoHide posts it only in the Playing state, and it is cancelled while the
 * seek bar is dragged, when the quality list opens and on hide. hide(End) sets a latch that keeps
 * show and showPlayStateButton from working until reset clears it. While the seek bar is dragged,
 * position updates are stored but do not move the thumb.
 */
package com.aliyun.vodplayerview.view.control;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunMediaInfo;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayerview.theme.ITheme;
import com.aliyun.vodplayerview.utils.TimeFormater;
import com.aliyun.vodplayerview.view.interfaces.PlayBtn;
import com.aliyun.vodplayerview.view.interfaces.ViewAction;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerViewV2;
import com.aliyun.vodplayerview.widget.R;

import java.util.Arrays;
import java.util.List;

/**
 * 控制view: the player's controls over the video. A title bar (back, title, audio tip, share), a
 * play/pause button in the middle and a bottom bar (position, seek bar, duration, quality, full
 * screen / small screen). Taps on the controls go to the listeners; the player view feeds in the
 * play state, position and media info. While playing, the controls hide themselves after a while.
 */
public class ControlViewV2 extends RelativeLayout implements ViewAction, ITheme {

    /**
     * In milliseconds, so the controls hide five seconds after the last reschedule.
     */
    private static final int AUTO_HIDE_DELAY = 5000;
    /**
     * The definitions offered in the quality list.
     */
    private static final List<String> QUALITIES = Arrays.asList("LD", "SD", "HD");

    /**
     * Idle and Paused both show the play icon; only Playing lets the hide timer be posted.
     */
    public enum PlayState {
        Idle, Paused, Playing
    }

    /**
     * Fixed at construction; initViews and updateBackButton read them to decide which views show.
     */
    public final boolean mNoShowBackButton;
    public final boolean mNoShowFullButton;
    public final boolean mNoShowPlayProgressBar;
    public final boolean mNoShowShareButton;

    /**
     * 是否限制倍速 (true: the speed may not be changed)
     */
    public boolean isLimitRate = false;

    /**
     * Read only by updateImageResource, which falls back to mPlayState while this is null, for
     * example after onActivityDestory.
     */
    public AliyunVodPlayer mAliyunVodPlayer;
    public PlayState mPlayState = PlayState.Idle;
    public AliyunScreenMode mScreenMode = AliyunScreenMode.Small;
    public AliyunMediaInfo mMediaInfo;
    /**
     * Null when the player has named no quality; the quality button is then GONE, so it cannot be
     * tapped with a null quality.
     */
    public String mCurrentQuality;
    /**
     * Stored on every setVideoPosition call, even during a drag, and returned as is by
     * getVideoPosition.
     */
    public int mVideoPosition;
    /**
     * True from the start to the end of a finger drag on the seek bar.
     */
    public boolean mSeekBarTouching = false;
    /**
     * Remembered so that show and onVisibilityChanged can apply the same bar visibility again.
     */
    public boolean mControlBarCanShow = true;
    /**
     * Set by hide(End); show() keeps the view hidden until reset().
     */
    public boolean mHiddenAtEnd = false;
    /**
     * With false (the default) a tap on the play button goes to the PlayBtn, when one is set.
     */
    public boolean isClicks = false;
    public boolean mHasAudio = true;
    /**
     * The audio tip is visible only when both this and mHasAudio are true.
     */
    public boolean mShowAudioTip = false;

    public TextView mBackBtn;
    public TextView mTitleText;
    public TextView mAudioTip;
    public TextView mShareBtn;
    public TextView mPlayStateBtn;
    public TextView mPositionText;
    public SeekBar mSeekBar;
    public TextView mDurationText;
    public TextView mQualityBtn;
    public TextView mScreenFullBtn;
    public TextView mScreenMiniBtn;
    public LinearLayout mTitleBar;
    public LinearLayout mControlBar;

    public OnBackClickListener mOnBackClickListener;
    public OnPlayStateClickListener mOnPlayStateClickListener;
    public OnQualityBtnClickListener mOnQualityBtnClickListener;
    public OnScreenModeClickListener mOnScreenModeClickListener;
    public OnSeekListener mOnSeekListener;
    public PlayBtn mPlayBtn;

    /**
     * Hides with the Normal type, which does not set the end latch, so a later show still works.
     */
    private final Runnable mAutoHide = new Runnable() {
        @Override
        public void run() {
            hide(HideType.Normal);
        }
    };

    /**
     * This bar has no lock or silent-mode button, so those two flags change nothing.
     */
    public ControlViewV2(Context context, boolean noShowBackButton, boolean noShowFullButton, boolean noShowLockButton,
                         boolean noShowPlayProgressBar, boolean noShowShareButton, boolean noShowSilentModeButton) {
        super(context);
        mNoShowBackButton = noShowBackButton;
        mNoShowFullButton = noShowFullButton;
        mNoShowPlayProgressBar = noShowPlayProgressBar;
        mNoShowShareButton = noShowShareButton;
        // initViews reads the four flags, so they have to be assigned before it runs.
        initViews();
    }

    private int dp(int value) {
        // Rounds to the nearest pixel, for example 40dp at density 2.0 gives 80.5, truncated to 80
        // px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private TextView newText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(13);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(8), 0, dp(8), 0);
        return view;
    }

    private void initViews() {
        // One height for both bars and for each of their items, so the items fill the bar from top
        // to bottom.
        int barHeight = dp(40);
        //标题栏
        mTitleBar = new LinearLayout(getContext());
        mTitleBar.setGravity(Gravity.CENTER_VERTICAL);
        mTitleBar.setBackgroundColor(0x80000000);
        mBackBtn = newText("返回");
        mTitleText = newText("");
        mTitleText.setGravity(Gravity.CENTER_VERTICAL);
        mTitleText.setSingleLine(true);
        mTitleText.setEllipsize(TextUtils.TruncateAt.END);
        mAudioTip = newText("可切换为音频收听");
        mAudioTip.setTextSize(11);
        mAudioTip.setVisibility(GONE);
        mShareBtn = newText("分享");
        mShareBtn.setVisibility(mNoShowShareButton ? GONE : VISIBLE);
        mTitleBar.addView(mBackBtn, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, barHeight));
        // Width 0 with weight 1 gives the title all width the other title-bar items leave; a long
        // title is cut with an ellipsis at its end.
        mTitleBar.addView(mTitleText, new LinearLayout.LayoutParams(0, barHeight, 1));
        mTitleBar.addView(mAudioTip, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, barHeight));
        mTitleBar.addView(mShareBtn, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, barHeight));
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, barHeight);
        titleParams.addRule(ALIGN_PARENT_TOP);
        addView(mTitleBar, titleParams);

        //播放/暂停
        mPlayStateBtn = newText("");
        mPlayStateBtn.setTextSize(11);
        // The label sits at the bottom of the 56dp square, under the picture that
        // updatePlayStateImage sets as its background.
        mPlayStateBtn.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        LayoutParams playParams = new LayoutParams(dp(56), dp(56));
        playParams.addRule(CENTER_IN_PARENT);
        addView(mPlayStateBtn, playParams);

        //底部控制栏
        mControlBar = new LinearLayout(getContext());
        mControlBar.setGravity(Gravity.CENTER_VERTICAL);
        mControlBar.setBackgroundColor(0x80000000);
        mPositionText = newText(TimeFormater.formatMs(0));
        mSeekBar = new SeekBar(getContext());
        mDurationText = newText(TimeFormater.formatMs(0));
        mQualityBtn = newText("");
        // Stays hidden until setMediaInfo receives a non-null quality.
        mQualityBtn.setVisibility(GONE);
        mScreenFullBtn = newText("全屏");
        if (mNoShowFullButton) {
            mScreenFullBtn.setVisibility(GONE);
        }
        mScreenMiniBtn = newText("小屏");
        // The small-screen button starts hidden because the view starts in Small mode;
        // setScreenModeStatus swaps the two buttons.
        mScreenMiniBtn.setVisibility(GONE);
        if (mNoShowPlayProgressBar) {
            mPositionText.setVisibility(GONE);
            // INVISIBLE keeps the seek bar's weighted space, so the buttons after it stay at the
            // right edge; the two time texts are GONE and give up their space.
            mSeekBar.setVisibility(INVISIBLE);
            mDurationText.setVisibility(GONE);
        }
        mControlBar.addView(mPositionText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, barHeight));
        // Width 0 with weight 1 lets the seek bar stretch over all width the texts and buttons
        // leave.
        mControlBar.addView(mSeekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        mControlBar.addView(mDurationText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, barHeight));
        mControlBar.addView(mQualityBtn, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, barHeight));
        mControlBar.addView(mScreenFullBtn, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, barHeight));
        mControlBar.addView(mScreenMiniBtn, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, barHeight));
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, barHeight);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mControlBar, barParams);

        // Gives the play button its play picture and label; in Idle no hide timer is posted.
        setPlayState(PlayState.Idle);
        // Applies the back-button rule for the starting Small mode.
        updateBackButton();
        setViewListener();
    }

    private void setViewListener() {
        mBackBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBackClickListener != null) {
                    mOnBackClickListener.onClick();
                }
            }
        });
        mPlayStateBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page may take the tap, e.g. to ask before playing on mobile data.
                if (!isClicks && mPlayBtn != null) {
                    mPlayBtn.onPlayBnt();
                } else if (mOnPlayStateClickListener != null) {
                    mOnPlayStateClickListener.onPlayStateClick();
                }
                // Restarts the hide timer with the state at this moment, so a tap keeps the
                // controls up for the full delay while playing and only cancels the timer
                // otherwise.
                scheduleAutoHide();
            }
        });
        // One listener serves both screen buttons and the callback carries no mode, so the
        // receiver has to know which mode it is in.
        OnClickListener screenModeClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnScreenModeClickListener != null) {
                    mOnScreenModeClickListener.onClick();
                }
            }
        };
        mScreenFullBtn.setOnClickListener(screenModeClick);
        mScreenMiniBtn.setOnClickListener(screenModeClick);
        mQualityBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnQualityBtnClickListener != null) {
                    // The list offered is always the fixed QUALITIES list; mCurrentQuality is
                    // non-null here because the button is only visible when a quality was named.
                    mOnQualityBtnClickListener.onQualityBtnClick(v, QUALITIES, mCurrentQuality);
                }
                // Cancelled so the controls stay up while the quality list is open; hide() later
                // asks the listener to close that list.
                removeCallbacks(mAutoHide);
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user update the time text here; setVideoPosition sets the text
                // itself when it moves the bar.
                if (fromUser) {
                    mPositionText.setText(TimeFormater.formatMs(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // From now on setVideoPosition leaves the thumb and the time text alone, so
                // playback does not pull the thumb from under the finger.
                mSeekBarTouching = true;
                removeCallbacks(mAutoHide);
                if (mOnSeekListener != null) {
                    mOnSeekListener.onSeekStart();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mSeekBarTouching = false;
                if (mOnSeekListener != null) {
                    // The bar's max is the media duration set in setMediaInfo, so the progress is
                    // a position in the same units, for example 65000 for 01:05.
                    mOnSeekListener.onSeekEnd(seekBar.getProgress());
                }
                scheduleAutoHide();
            }
        });
    }

    /**
     * In full screen the back button always shows, as it leaves full screen.
     */
    private void updateBackButton() {
        // Example: with noShowBackButton true the button is INVISIBLE in Small mode, keeping its
        // space so the title does not shift, and VISIBLE in Full mode.
        boolean show = !mNoShowBackButton || mScreenMode == AliyunScreenMode.Full;
        mBackBtn.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    private void updateAudioTip() {
        mAudioTip.setVisibility(mHasAudio && mShowAudioTip ? VISIBLE : GONE);
    }

    /**
     * While playing, the controls hide after AUTO_HIDE_DELAY; while paused they stay.
     */
    private void scheduleAutoHide() {
        // Removing first keeps at most one hide pending, so each reschedule starts the delay
        // again.
        removeCallbacks(mAutoHide);
        if (mPlayState == PlayState.Playing) {
            postDelayed(mAutoHide, AUTO_HIDE_DELAY);
        }
    }

    public void initAliyunVodPlayer(AliyunVodPlayer aliyunVodPlayer) {
        mAliyunVodPlayer = aliyunVodPlayer;
    }

    /**
     * Duration, title and quality of the prepared media. A title set with setTitle stays when the
     * media has none.
     */
    public void setMediaInfo(AliyunMediaInfo mediaInfo, String currentQuality) {
        mMediaInfo = mediaInfo;
        mCurrentQuality = currentQuality;
        // Without media info the duration counts as 0, so the bar's max is 0 and the duration text
        // reads "00:00".
        int duration = mediaInfo == null ? 0 : mediaInfo.getDuration();
        mSeekBar.setMax(duration);
        mDurationText.setText(TimeFormater.formatMs(duration));
        if (mediaInfo != null && !TextUtils.isEmpty(mediaInfo.getTitle())) {
            mTitleText.setText(mediaInfo.getTitle());
        }
        // The quality can only be switched once the player names the current one.
        mQualityBtn.setText(currentQuality == null ? "" : currentQuality);
        mQualityBtn.setVisibility(currentQuality == null ? GONE : VISIBLE);
    }

    public void setTitle(String title) {
        mTitleText.setText(title);
    }

    public void setPlayState(PlayState playState) {
        mPlayState = playState;
        // The picture is updated first; the reschedule then posts the hide only when the new state
        // is Playing and otherwise cancels it.
        updatePlayStateImage(playState == PlayState.Playing);
        scheduleAutoHide();
    }

    private void updatePlayStateImage(boolean playing) {
        mPlayStateBtn.setBackgroundResource(playing ? R.drawable.pause_v294 : R.drawable.play_v294);
        mPlayStateBtn.setText(playing ? "暂停" : "播放");
    }

    /**
     * Shows on the play button what the player is doing now.
     */
    public void updateImageResource() {
        // The player's own isPlaying wins over mPlayState whenever a player has been set.
        boolean playing = mAliyunVodPlayer != null ? mAliyunVodPlayer.isPlaying() : mPlayState == PlayState.Playing;
        updatePlayStateImage(playing);
    }

    public void setVideoPosition(int position) {
        mVideoPosition = position;
        // The thumb stays under the finger while the bar is dragged.
        if (!mSeekBarTouching) {
            // SeekBar clamps the progress to its max, so a position past the duration leaves the
            // thumb at the end while the text still shows the real time.
            mSeekBar.setProgress(position);
            mPositionText.setText(TimeFormater.formatMs(position));
        }
    }

    public int getVideoPosition() {
        return mVideoPosition;
    }

    public void setVideoBufferPosition(int bufferPosition) {
        // Must be in the same units as the max set from the duration to line up with the progress.
        mSeekBar.setSecondaryProgress(bufferPosition);
    }

    public void setScreenModeStatus(AliyunScreenMode mode) {
        mScreenMode = mode;
        updateBackButton();
        // A shown screen button is swapped for the one of the new mode.
        boolean shown = mScreenFullBtn.getVisibility() == VISIBLE || mScreenMiniBtn.getVisibility() == VISIBLE;
        hideScreenFullBtn();
        hideScreenMiniBtn();
        if (shown) {
            if (mode == AliyunScreenMode.Small) {
                // showScreenFullBtn still honours mNoShowFullButton, so with that flag set no
                // screen button appears in Small mode.
                showScreenFullBtn();
            } else {
                showScreenMiniBtn();
            }
        }
    }

    public void setControlBarCanShow(boolean canShow) {
        mControlBarCanShow = canShow;
        // Only the two bars change; the play button in the centre keeps its visibility.
        int visibility = canShow ? VISIBLE : GONE;
        mTitleBar.setVisibility(visibility);
        mControlBar.setVisibility(visibility);
    }

    @Override
    public void show() {
        // After hide(End) the controls stay hidden until reset clears the latch.
        if (mHiddenAtEnd) {
            return;
        }
        setVisibility(VISIBLE);
        // Applies the stored bar visibility again, since setControlBarCanShow may have hidden the
        // bars.
        setControlBarCanShow(mControlBarCanShow);
        mPlayStateBtn.setVisibility(VISIBLE);
        scheduleAutoHide();
    }

    @Override
    public void hide(HideType hideType) {
        if (hideType == HideType.End) {
            // Only the End type sets the latch; every other type hides just this once.
            mHiddenAtEnd = true;
        }
        removeCallbacks(mAutoHide);
        // GONE hides the whole view, the play button included.
        setVisibility(GONE);
        // The quality list, kept by the listener, closes together with the controls.
        if (mOnQualityBtnClickListener != null) {
            mOnQualityBtnClickListener.onHideQualityView();
        }
    }

    @Override
    public void reset() {
        // Clears the latch so show works again; the title, the quality button and the screen mode
        // are kept.
        mHiddenAtEnd = false;
        mMediaInfo = null;
        mVideoPosition = 0;
        mSeekBar.setProgress(0);
        mSeekBar.setSecondaryProgress(0);
        // The max is set to 0 after the progress, so the bar ends empty until setMediaInfo sets
        // the next duration.
        mSeekBar.setMax(0);
        mPositionText.setText(TimeFormater.formatMs(0));
        mDurationText.setText(TimeFormater.formatMs(0));
        // Idle shows the play picture and cancels any pending hide.
        setPlayState(PlayState.Idle);
    }

    /**
     * Also called by the player view to bring back the bars with the play button after a tap.
     */
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The mTitleBar check skips calls that come before initViews has built the bars.
        if (changedView == this && visibility == VISIBLE && mTitleBar != null) {
            setControlBarCanShow(mControlBarCanShow);
            // Whenever this view turns visible, the hide timer starts again, so a playing video's
            // controls hide after the full delay.
            scheduleAutoHide();
        }
    }

    public void showPlayStateButton() {
        // The same end latch as show blocks this method.
        if (mHiddenAtEnd) {
            return;
        }
        // Turning this view visible also runs onVisibilityChanged, which applies the bar
        // visibility again and restarts the hide timer.
        setVisibility(VISIBLE);
        mPlayStateBtn.setVisibility(VISIBLE);
    }

    public void showBackground() {
        setBackgroundColor(0x66000000);
    }

    public void hideBackground() {
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void showScreenFullBtn() {
        // The full-screen button honours its construction flag; the small-screen button has no
        // such flag.
        if (!mNoShowFullButton) {
            mScreenFullBtn.setVisibility(VISIBLE);
        }
    }

    public void hideScreenFullBtn() {
        mScreenFullBtn.setVisibility(GONE);
    }

    public void showScreenMiniBtn() {
        mScreenMiniBtn.setVisibility(VISIBLE);
    }

    public void hideScreenMiniBtn() {
        mScreenMiniBtn.setVisibility(GONE);
    }

    /**
     * For a media that has no audio version.
     */
    public void hideAudioButton() {
        // mHasAudio is only ever set to false, so once hidden the audio tip stays hidden for this
        // view.
        mHasAudio = false;
        updateAudioTip();
    }

    /**
     * Shows the tip that the chapter can be listened to as audio.
     */
    public void setIsShowAudioTip(boolean isShowAudioTip) {
        mShowAudioTip = isShowAudioTip;
        updateAudioTip();
    }

    /**
     * Whether this bar handles a tap on its play button itself (true) or hands it to the PlayBtn.
     */
    public void isClickPlayBtn(boolean isClick) {
        // The stored value is read on each tap, so it can be changed at any time.
        isClicks = isClick;
    }

    public void setPlayBtn(PlayBtn playBtn) {
        mPlayBtn = playBtn;
    }

    public void setOnShareClickListener(OnClickListener listener) {
        // Replaces any share listener set before; passing null removes it.
        mShareBtn.setOnClickListener(listener);
    }

    /**
     * Lets go of the player and the page's listeners when the page closes.
     */
    public void onActivityDestory() {
        removeCallbacks(mAutoHide);
        mAliyunVodPlayer = null;
        mPlayBtn = null;
        // Drops the page's share listener so the button no longer holds it.
        mShareBtn.setOnClickListener(null);
    }

    /**
     * 旧版主题类型，不做处理
     */
    @Override
    public void setTheme(AliyunVodPlayerView.Theme theme) {
    }

    /**
     * The theme colours the seek bar.
     */
    @Override
    public void setTheme(AliyunVodPlayerViewV2.Theme theme) {
        int color;
        if (theme == AliyunVodPlayerViewV2.Theme.Green) {
            color = 0xFF2DB84D;
        } else if (theme == AliyunVodPlayerViewV2.Theme.Orange) {
            color = 0xFFFF8A00;
        } else if (theme == AliyunVodPlayerViewV2.Theme.Red) {
            color = 0xFFE53935;
        } else {
            // Any other theme, null included, gets the blue colour.
            color = 0xFF1E88E5;
        }
        mSeekBar.setProgressTintList(ColorStateList.valueOf(color));
        // Progress and thumb take the same colour; the secondary (buffer) progress keeps its own.
        mSeekBar.setThumbTintList(ColorStateList.valueOf(color));
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        mOnBackClickListener = listener;
    }

    public void setOnPlayStateClickListener(OnPlayStateClickListener listener) {
        mOnPlayStateClickListener = listener;
    }

    public void setOnQualityBtnClickListener(OnQualityBtnClickListener listener) {
        mOnQualityBtnClickListener = listener;
    }

    public void setOnScreenModeClickListener(OnScreenModeClickListener listener) {
        mOnScreenModeClickListener = listener;
    }

    public void setOnSeekListener(OnSeekListener listener) {
        mOnSeekListener = listener;
    }

    public interface OnBackClickListener {
        void onClick();
    }

    public interface OnPlayStateClickListener {
        void onPlayStateClick();
    }

    public interface OnQualityBtnClickListener {
        /**
         * @param view           the quality button
         * @param qualityList    the qualities to choose from
         * @param currentQuality the quality playing now
         */
        void onQualityBtnClick(View view, List<String> qualityList, String currentQuality);

        void onHideQualityView();
    }

    public interface OnScreenModeClickListener {
        void onClick();
    }

    public interface OnSeekListener {
        void onSeekStart();

        /**
         * @param progress the position chosen on the bar, in ms
         */
        void onSeekEnd(int progress);
    }
}
