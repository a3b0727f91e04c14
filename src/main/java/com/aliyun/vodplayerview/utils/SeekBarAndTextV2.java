package com.aliyun.vodplayerview.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar whose thumb is a label with the play time ("01:05/03:20"), which its time callback
 * gives. The owner sets a new callback whenever the time changes.
 */
public class SeekBarAndTextV2 extends SeekBar {

    public SongTimeCallBack mSongTimeCallBack;
    public final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLabelRect = new RectF();

    public SeekBarAndTextV2(Context context) {
        this(context, null);
    }

    public SeekBarAndTextV2(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public SeekBarAndTextV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        mLabelPaint.setColor(0xFF2B7BE4);
        // The label takes the thumb's place.
        setThumb(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Gives the label's text.
     */
    public interface SongTimeCallBack {
        /**
         * The text on the thumb, such as "01:05/03:20".
         */
        String getDrawText();

        /**
         * The play time at a position of the bar, as text.
         */
        String getSongTime(int time);
    }

    public void setSongTimeCallBack(SongTimeCallBack songTimeCallBack) {
        mSongTimeCallBack = songTimeCallBack;
        invalidate();
    }

    private float labelHeight() {
        return mTextPaint.getTextSize() * 1.8f;
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = (int) Math.ceil(labelHeight()) + getPaddingTop() + getPaddingBottom();
        if (getMeasuredHeight() < height) {
            setMeasuredDimension(getMeasuredWidth(), resolveSize(height, heightMeasureSpec));
        }
    }

    /**
     * The label is centred on the progress and kept inside the bar.
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSongTimeCallBack == null) {
            return;
        }
        String text = mSongTimeCallBack.getDrawText();
        if (text == null) {
            return;
        }
        float height = labelHeight();
        float width = mTextPaint.measureText(text) + height;
        float track = getWidth() - getPaddingLeft() - getPaddingRight();
        float center = getPaddingLeft() + (getMax() > 0 ? track * getProgress() / getMax() : 0);
        float left = Math.max(0, Math.min(center - width / 2, getWidth() - width));
        float top = (getHeight() - height) / 2;
        mLabelRect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(mLabelRect, height / 2, height / 2, mLabelPaint);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        canvas.drawText(text, mLabelRect.centerX(), mLabelRect.centerY() - (metrics.ascent + metrics.descent) / 2, mTextPaint);
    }
}
