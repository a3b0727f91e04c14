/*
 * Custom view that draws a filled circle, a progress ring around it, and in the middle the count
 * still remaining. The constructor reads the size, ring width and both colours from XML
 * attributes, then builds the paints from them, so that order must hold. Callers drive it through
 * setProgress and setTotalProgress, and onDraw recomputes the centre from the current size on
 * every frame.
 */
package com.norrevex.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.norrevex.android.R;

public class TasksCompletedView extends View {

    public int centerX;
    public int centerY;

    public float radius;

    public float arcRadius;

    public int backgroundColor;

    public int progressColor;

    public int progress;

    public int totalProgress = 100;

    public float strokeWidth;

    public Paint fillPaint;

    public Paint progressPaint;

    public float textHeight;
    public float textWidth;

    public Paint textPaint;


    public TasksCompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);

        initPaints();
    }

    /**
     * 初始化参数
     * */
    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.TasksCompletedView, 0, 0);
        // Attributes are read by index into the styleable array: 0 fill colour, 1 circle radius, 2
        // ring colour, 3 ring width. Defaults are 80 px, 10 px and opaque white.
        radius  = array.getDimension(1, 80);
        strokeWidth  = array.getDimension(3, 10);
        backgroundColor = array.getColor(0, 0xFFFFFFFF);
        progressColor = array.getColor(2, 0xFFFFFFFF);
        // The ring is centred half a stroke outside the circle so its inner edge meets it: radius
        // 80 and width 10 give arcRadius 85 and a ring from 80 to 90.
        arcRadius = radius+strokeWidth/2;
        array.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {

        centerX = getWidth()/2;
        centerY = getHeight()/2;

        // 画背景
        canvas.drawCircle(centerX, centerY, radius, fillPaint);


        if (progress >= 0) {
            // The box spans arcRadius on each side of the centre. The arc starts at -90 degrees
            // (twelve o'clock) and sweeps clockwise in proportion, so progress 25 of 100 gives 90
            // degrees and the text "75"; a negative progress draws only the circle.
            RectF oval = new RectF();
            oval.left = centerX - arcRadius;
            oval.top = centerY - arcRadius;
            oval.right = centerX - arcRadius + arcRadius*2;
            oval.bottom = centerY - arcRadius + arcRadius*2;

            // 画进度
            // 画圆角进度。需要注意 useCenter 是false的时候，画笔是Paint.Style.STROKE,true的时候是 Paint.Style.FILL
            canvas.drawArc(oval, -90, ((float)progress / totalProgress) * 360,
                    false, progressPaint);

            // 画进度文字
            String text = (totalProgress-progress)+"";
            textWidth = textPaint.measureText(text, 0, text.length());
            canvas.drawText(text, centerX - textWidth / 2, centerY + textHeight/4, textPaint);
        }

    }

    /**
     * postInvalidate allows calls from a background thread; setTotalProgress does not redraw, so
     * set the total before the progress.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    public void setTotalProgress(int totalProgress) {
        this.totalProgress = totalProgress;
    }

    /**
     * 初始化画笔配置
     */
    public final void initPaints() {

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(backgroundColor);
        fillPaint.setStyle(Paint.Style.FILL);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true); // 抗锯齿
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);


        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(getResources().getDimension(R.dimen.textSizeHeader));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        textHeight = (int) Math.ceil(fm.descent - fm.ascent);
    }
}
