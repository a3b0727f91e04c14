/*
 * Draws a row of dots for a ViewFlow: one inactive dot per view and one active dot whose position
 * follows the flow's scroll or switch callbacks. Style and size come from XML attributes read once
 * in the constructor. setViewFlow must be called before any scroll callback arrives, because
 * scroll callbacks read the flow's child width. When fadeOut is positive, each update restarts a
 * background countdown of fadeOut milliseconds. When it ends, a fade animation plays and the view
 * is set GONE until the next update.
 */
package com.norrevex.android.lib.widget.viewflow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.norrevex.android.R;
import unnamed.ViewFlowCallback;

public class CircleFlowIndicator extends View implements ViewFlowCallback, Animation.AnimationListener {

	// 半径
	public float radius = 4;
	// 次半径
	public float strokeRadius = 4;
	// 当前半径
	public float fillRadius = 4;

	public float spacing = 4;
	public int fadeOut = 0;
	public FadeOutTask fadeTask;
	public ViewFlow viewFlow;
	
	public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public int currentPosition = 0;
	public int scrollPosition = 0;
	public int childWidth = 0;

	public Animation fadeAnimation;
	public Animation.AnimationListener animationListener = this;

	public boolean centered = false;
	public boolean snap = false;

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Load attributes
		final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleFlowIndicator);
		final int activeType = typedArray.getInt(R.styleable.CircleFlowIndicator_activeType, 1);
		final int activeColor = typedArray.getColor(R.styleable.CircleFlowIndicator_activeColor, 0xFFFFFFFF);// Color.WHITE
		final int inactiveType = typedArray.getInt(R.styleable.CircleFlowIndicator_inactiveType, 0);
		final int inactiveColor = typedArray.getColor(R.styleable.CircleFlowIndicator_inactiveColor, 0x44FFFFFF);
		radius = typedArray.getDimension(R.styleable.CircleFlowIndicator_radius, 4);
		strokeRadius = radius;
		fillRadius = radius;
		spacing = typedArray.getDimension(R.styleable.CircleFlowIndicator_spacing, 4);
		// spacing becomes the center-to-center distance: an attribute of 4 with radius 4 gives 4 +
		// 8 = 12. It uses the unadjusted radius, because initPaints shrinks the radii only
		// afterwards.
		spacing += fillRadius * 2;
		fadeOut = typedArray.getInt(R.styleable.CircleFlowIndicator_fadeOut, 0);
		centered = typedArray.getBoolean(R.styleable.CircleFlowIndicator_centered, false);
		snap = typedArray.getBoolean(R.styleable.CircleFlowIndicator_snap, false);
		typedArray.recycle();
		// Active color and type go to the fill paint, inactive ones to the stroke paint; the
		// defaults give a filled white active dot over hollow translucent inactive dots.
		initPaints(activeColor, inactiveColor, activeType, inactiveType);
	}

	public final void initPaints(int fillColor, int strokeColor,int fillPaintStyle, int strokePaintStyle) {
		// 空心样式[STROKE]
		if (strokePaintStyle != 1) {
			strokePaint.setStyle(Paint.Style.STROKE);
			float strokeWidth = strokePaint.getStrokeWidth();
			if (strokeWidth == 0.0f) { 
				strokeWidth = 1 / getResources().getDisplayMetrics().density;
			}
			strokeRadius -= strokeWidth / 2.0f;
		}
		// 实心样式[FILL]
		else {
			strokePaint.setStyle(Paint.Style.FILL);
		}
		strokePaint.setColor(strokeColor);

		// 空心样式[STROKE]
		if (fillPaintStyle == 0) {
			fillPaint.setStyle(Paint.Style.STROKE);
			float strokeWidth = strokePaint.getStrokeWidth();
			if (strokeWidth == 0.0f) {
				strokeWidth = 1 / getResources().getDisplayMetrics().density;
			}
			fillRadius -= strokeWidth / 2.0f;
		}
		// 实心样式[FILL]
		else {
			fillPaint.setStyle(Paint.Style.FILL);
		}
		fillPaint.setColor(fillColor);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(measureWidth(widthMeasureSpec),measureHeight(heightMeasureSpec));
	}

	public final int measureWidth(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			int count = 3;
			if (viewFlow != null) {
				count = viewFlow.getViewsCount();
			}

			// Padding, one diameter, then one spacing per further dot: radius 4, spacing 12 and
			// five views give 8 + 48 = 56 plus padding.
			float extraSpace = getPaddingLeft() + getPaddingRight()
					+ radius * 2 + spacing * (count - 1);
			result = (int) extraSpace;
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}

	public final int measureHeight(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			result = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int count = 3;
		if (viewFlow != null) {
			count = viewFlow.getViewsCount();
		}

		float circleX = getPaddingLeft() + radius;
		float circleY = getPaddingTop() + radius;

		// 绘制空心圆[Stroke]
		for (int i = 0; i < count; i++) {
			float cx = circleX + (i * spacing);
			canvas.drawCircle(cx, circleY, strokeRadius, strokePaint);
		}

		// 目标偏移值
		float cx = 0;
		// In snap mode the dot jumps to the switched index. Otherwise currentPosition is scaled by
		// spacing per childWidth, so 540 with childWidth 1080 and spacing 12 puts the dot 6px
		// along, halfway between two dots. A zero childWidth leaves it on the first dot.
		if (snap) {
			cx = scrollPosition * spacing;
		} else {
			if (childWidth != 0) {
				cx = (currentPosition * spacing) / childWidth;
			}
		}

		// 绘制实心圆[Fill]
		canvas.drawCircle(circleX + cx, circleY, fillRadius, fillPaint);
	}
	
	// //////////////////////////////////////////////////////////////////
	// 通知方法
	// //////////////////////////////////////////////////////////////////

	@Override
	public void onAnimationStart(Animation animation) {
		// ignore
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		setVisibility(GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		// ignore
	}

	@Override
	public void onViewFlowSwitched(View view, int position) {
		// The index is always stored, but only snap mode shows, redraws and restarts the fade
		// here; scroll callbacks handle the other mode.
		scrollPosition = position;
		if (snap) {
			setVisibility(VISIBLE);
			startFadeOut();
			invalidate();
		}
	}

	@Override
	public void onViewFlowScrolled(int position, int offset,int scrollX,int width) {
		currentPosition = position;
		childWidth = viewFlow.getChildWidth();
		if (!snap) {
			setVisibility(VISIBLE);
			startFadeOut();
			invalidate();
		}
	}

	@Override
	public void setViewFlow(ViewFlow view) {
		startFadeOut();
		viewFlow = view;
		childWidth = viewFlow.getChildWidth();
		invalidate();
	}

	public void setStrokeColor(int color) {
		strokePaint.setColor(color);
		invalidate();
	}

	public void setFillColor(int color) {
		fillPaint.setColor(color);
		invalidate();
	}

	public final void startFadeOut() {
		// A fadeOut of 0 or less disables fading. A running countdown is reset rather than
		// replaced, so repeated updates extend the same countdown.
		if (fadeOut > 0) {
			if (fadeTask != null && fadeTask.isRunning()) {
				fadeTask.reset();
			} else {
				fadeTask = new FadeOutTask();
				fadeTask.execute();
			}
		}
	}

	// 计时 fadeOut 毫秒后淡出指示器
	private class FadeOutTask extends AsyncTask<Void, Void, Void> {

		/**
		 * Both the background loop and reset on the UI thread touch these fields, hence volatile.
		 * The increment and the reset share this task's monitor, so a reset is not lost in the
		 * middle of an increment.
		 */
		public volatile int elapsed = 0;
		public volatile boolean running = true;

		public boolean isRunning() {
			return running;
		}

		public synchronized void reset() {
			elapsed = 0;
		}

		@Override
		public Void doInBackground(Void... params) {
			// Counts about one millisecond per pass, and because sleep can overshoot, the wait
			// lasts at least fadeOut ms. The loop stops only when elapsed equals fadeOut exactly,
			// and each reset sends the count back to 0.
			while (running) {
				try {
					Thread.sleep(1);
					synchronized (this) {
						elapsed += 1;
						if (elapsed == fadeOut) {
							running = false;
						}
					}
				} catch (InterruptedException ignore) {
				}
			}
			return null;
		}

		@Override
		public void onPostExecute(Void result) {
			// Runs on the UI thread after the countdown. The listener is this view, whose
			// onAnimationEnd sets it GONE.
			fadeAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
			fadeAnimation.setAnimationListener(animationListener);
			startAnimation(fadeAnimation);
		}
	}
}
