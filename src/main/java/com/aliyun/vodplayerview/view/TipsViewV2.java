/*
 * Builds every tip in code and stacks them in this FrameLayout in a fixed order: the loading tip
 * and the buffering tip in the centre, then the mobile-network panel and the error panel, which
 * fill the whole view. A child added later is drawn above the ones before it, so the error panel
 * lies over the mobile-network panel when both are shown. Each tip is shown or hidden on its own;
 * only showErrorTipView and hideAll change more than one tip. All tips start hidden, and taps on
 * the panel buttons reach the listener only while one is set.
 */
package com.aliyun.vodplayerview.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示view: the tips over the player. Loading and buffering (with its percentage) are shown over
 * the picture; the mobile-network question and the error tip cover it and wait for a tap, which
 * goes to the listener.
 */
public class TipsViewV2 extends FrameLayout {
    /**
     * Compared with equals on this constant, so a null type gives the video wording instead of an
     * exception.
     */
    public static final String TYPE_AUDIO = "audio";

    /**
     * The kind of media the tips speak of: 音频 for "audio", else 视频.
     */
    public final String mMediaName;
    public final TextView mNetLoadingTip;
    public final TextView mBufferLoadingTip;
    public final LinearLayout mNetChangeTip;
    public final LinearLayout mErrorTip;
    public final TextView mErrorText;
    public OnTipClickListener mOnTipClickListener;

    public TipsViewV2(Context context) {
        // A null type means the tips speak of 视频.
        this(context, null);
    }

    /**
     * @param type "audio" for an audio player
     */
    public TipsViewV2(Context context, String type) {
        super(context);
        mMediaName = TYPE_AUDIO.equals(type) ? "音频" : "视频";
        mNetLoadingTip = newTip("正在加载" + mMediaName + "…");
        mBufferLoadingTip = newTip("");
        // Gives the buffering tip its "缓冲中 0%" text before the first percentage arrives.
        updateLoadingPercent(0);
        addView(mNetLoadingTip, centered());
        // Both loading tips sit at the same centre spot; the buffering tip is added second, so it
        // is drawn on top when both are visible.
        addView(mBufferLoadingTip, centered());

        mNetChangeTip = newPanel("当前为移动网络，继续播放" + mMediaName + "将消耗流量");
        mNetChangeTip.addView(newButton("继续播放", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTipClickListener != null) {
                    mOnTipClickListener.onContinuePlay();
                }
            }
        }));
        mNetChangeTip.addView(newButton("停止播放", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTipClickListener != null) {
                    mOnTipClickListener.onStopPlay();
                }
            }
        }));
        // Added without layout params, so the FrameLayout's default params make the panel match
        // this view's width and height and cover the player.
        addView(mNetChangeTip);

        mErrorTip = newPanel("");
        // newPanel adds its text view as the first child and the buttons come after it, so index 0
        // is always the message view.
        mErrorText = (TextView) mErrorTip.getChildAt(0);
        mErrorTip.addView(newButton("重试", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTipClickListener != null) {
                    mOnTipClickListener.onRetryPlay();
                }
            }
        }));
        // Added last, so it is drawn above every other tip.
        addView(mErrorTip);
        // Every tip starts hidden; the player view shows them one by one as events come in.
        hideAll();
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px, where
        // plain truncation would give 4.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static LayoutParams centered() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    private TextView newTip(String text) {
        TextView tip = new TextView(getContext());
        tip.setText(text);
        tip.setTextColor(Color.WHITE);
        tip.setBackgroundColor(0xB3000000);
        tip.setPadding(dp(16), dp(8), dp(16), dp(8));
        return tip;
    }

    /**
     * A panel over the whole player, which takes the touches, with its text first.
     */
    private LinearLayout newPanel(String text) {
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setBackgroundColor(0xE6000000);
        // A clickable panel takes every tap that lands on its background, so touches do not reach
        // the player views beneath it while the panel is shown.
        panel.setClickable(true);
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(dp(16), 0, dp(16), dp(12));
        panel.addView(textView);
        return panel;
    }

    private TextView newButton(String text, OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(0xFF1E88E5);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(20), dp(8), dp(20), dp(8));
        button.setOnClickListener(listener);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The top margin parts each button from the text or button above it.
        params.topMargin = dp(8);
        button.setLayoutParams(params);
        return button;
    }

    public interface OnTipClickListener {
        /**
         * 移动网络下继续播放
         */
        void onContinuePlay();

        /**
         * 移动网络下停止播放
         */
        void onStopPlay();

        /**
         * 出错后重试
         */
        void onRetryPlay();

        void onReplay();

        void showMore();
    }

    public void setOnTipClickListener(OnTipClickListener listener) {
        mOnTipClickListener = listener;
    }

    public void showNetLoadingTipView() {
        mNetLoadingTip.setVisibility(VISIBLE);
    }

    public void hideNetLoadingTipView() {
        mNetLoadingTip.setVisibility(GONE);
    }

    public void showBufferLoadingTipView() {
        mBufferLoadingTip.setVisibility(VISIBLE);
    }

    public void hideBufferLoadingTipView() {
        mBufferLoadingTip.setVisibility(GONE);
    }

    public void updateLoadingPercent(int percent) {
        // Changes only the text; the tip's visibility is left as it is.
        mBufferLoadingTip.setText("缓冲中 " + percent + "%");
    }

    /**
     * Asks whether to go on playing over mobile data.
     */
    public void showNetChangeTipView() {
        mNetChangeTip.setVisibility(VISIBLE);
    }

    /**
     * Takes back the mobile-network question, e.g. when WiFi is back.
     */
    public void hideNetErrorTipView() {
        mNetChangeTip.setVisibility(GONE);
    }

    /**
     * 显示错误提示: the message and the error code, with a retry button. The loading tips go.
     */
    public void showErrorTipView(int code, int extra, String message) {
        // Hidden first, so that hiding the error panel later does not bring back a stale loading
        // tip.
        hideNetLoadingTipView();
        hideBufferLoadingTipView();
        // String concatenation turns a null message into the text "null"; only the code is shown,
        // not extra.
        mErrorText.setText(message + "\n错误码：" + code);
        mErrorTip.setVisibility(VISIBLE);
    }

    public boolean isErrorShow() {
        // Looks only at the error panel, not at the mobile-network question.
        return mErrorTip.getVisibility() == VISIBLE;
    }

    /**
     * Leaves the listener and the texts in place, so a later show call brings a tip back with its
     * last text.
     */
    public void hideAll() {
        hideNetLoadingTipView();
        hideBufferLoadingTipView();
        hideNetErrorTipView();
        mErrorTip.setVisibility(GONE);
    }
}
