/*
 * Builds in code a speed button and a vertical list of four speeds. Both sit at the right edge,
 * centred vertically, with the list 64 dp left of the button. The button toggles the list. A tap
 * on a list item reports its SpeedValue, then closes the list. Each close through hideSpeedList,
 * including the one when full screen ends, calls onHide. setSpeed relabels the button and colours
 * the current item, and it runs once at construction for Normal.
 */
package com.aliyun.vodplayerview.view.speed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.vodplayerview.widget.AliyunScreenMode;

/**
 * 倍速view: in full screen, a speed button at the right edge of the video that opens a list of the
 * play speeds. A chosen speed goes to the listener, which sets it on the player and back here.
 */
public class SpeedViewV2 extends FrameLayout {

    public enum SpeedValue {
        Normal, OneQuartern, OneHalf, Twice
    }

    /**
     * Indexed by SpeedValue.ordinal(), so the order must match the enum's constants: Twice,
     * ordinal 3, reads "2.0X".
     */
    private static final String[] LABELS = {"1.0X", "1.25X", "1.5X", "2.0X"};

    public final TextView mSpeedBtn;
    public final LinearLayout mSpeedList;
    public SpeedValue mSpeed = SpeedValue.Normal;
    public OnSpeedClickListener mOnSpeedClickListener;

    public SpeedViewV2(Context context) {
        super(context);
        int padding = dp(12);
        mSpeedBtn = new TextView(context);
        mSpeedBtn.setText("倍速");
        mSpeedBtn.setTextColor(Color.WHITE);
        mSpeedBtn.setBackgroundColor(0x80000000);
        mSpeedBtn.setPadding(padding, padding, padding, padding);
        mSpeedBtn.setVisibility(GONE);
        addView(mSpeedBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        mSpeedBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSpeedList.getVisibility() == VISIBLE) {
                    hideSpeedList();
                } else {
                    mSpeedList.setVisibility(VISIBLE);
                }
            }
        });

        mSpeedList = new LinearLayout(context);
        mSpeedList.setOrientation(LinearLayout.VERTICAL);
        mSpeedList.setBackgroundColor(0xCC000000);
        mSpeedList.setVisibility(GONE);
        // Items are added in enum order, so child i of the list stands for the SpeedValue of
        // ordinal i; setSpeed relies on that to colour the current one.
        for (final SpeedValue value : SpeedValue.values()) {
            TextView item = new TextView(context);
            item.setText(LABELS[value.ordinal()]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding * 2, padding, padding * 2, padding);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSpeedClickListener != null) {
                        mOnSpeedClickListener.onSpeedClick(value);
                    }
                    // The listener hears the chosen speed before the close, so onSpeedClick comes
                    // before onHide.
                    hideSpeedList();
                }
            });
            mSpeedList.addView(item);
        }
        LayoutParams listParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL);
        listParams.rightMargin = dp(64);
        addView(mSpeedList, listParams);
        // Called last because setSpeed walks the list's children; before the items are added its
        // loop would colour nothing.
        setSpeed(SpeedValue.Normal);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 12 dp at density 2.625 is 31.5, plus 0.5, truncated to 32
        // px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void hideSpeedList() {
        mSpeedList.setVisibility(GONE);
        if (mOnSpeedClickListener != null) {
            mOnSpeedClickListener.onHide();
        }
    }

    public interface OnSpeedClickListener {
        void onSpeedClick(SpeedValue value);

        void onHide();
    }

    public void setOnSpeedClickListener(OnSpeedClickListener listener) {
        mOnSpeedClickListener = listener;
    }

    /**
     * The speed playing now: the button names it and the list marks it.
     */
    public void setSpeed(SpeedValue speed) {
        mSpeed = speed;
        // Normal keeps the plain label instead of "1.0X"; OneHalf, for example, shows "1.5X".
        mSpeedBtn.setText(speed == SpeedValue.Normal ? "倍速" : LABELS[speed.ordinal()]);
        for (int i = 0; i < mSpeedList.getChildCount(); i++) {
            ((TextView) mSpeedList.getChildAt(i)).setTextColor(i == speed.ordinal() ? 0xFF1E88E5 : Color.WHITE);
        }
    }

    /**
     * The speed button is there in full screen only.
     */
    public void setScreenMode(AliyunScreenMode mode) {
        mSpeedBtn.setVisibility(mode == AliyunScreenMode.Full ? VISIBLE : GONE);
        // Closing through hideSpeedList rather than a bare setVisibility makes the listener hear
        // onHide; a list already hidden sends nothing.
        if (mode != AliyunScreenMode.Full && mSpeedList.getVisibility() == VISIBLE) {
            hideSpeedList();
        }
    }
}
