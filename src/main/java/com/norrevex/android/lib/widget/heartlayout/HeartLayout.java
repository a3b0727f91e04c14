/*
 * Inflates a heart layout resource into this RelativeLayout and keeps the numbers used to place
 * hearts: leftOffset centers a heart of heartWidth horizontally after each measure pass, and
 * topOffset is fixed once at construction. Overriding clearAnimation both stops every child's
 * animation and removes all children.
 */
package com.norrevex.android.lib.widget.heartlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.norrevex.android.R;

public class HeartLayout extends RelativeLayout {

	public AttributeSet attrs = null;
	public int defStyle = 0;

	public int heartWidth;
	public int heartHeight;

	// 控件宽、高
	public int measuredWidth;
	public int measuredHeight;

	// 控制心形水平分布范围
	public int leftOffset;
	// 控制心形垂直飞行高度
	public int topOffset;

	public HeartLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.attrs = attrs;
		this.defStyle = defStyle;

		initView(context);
	}

	public HeartLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.attrs = attrs;

		initView(context);
	}

	// XML填充心形控件
	public final void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.heart_layout, this);

		// Computed only once here, so changes to heartHeight made after construction never reach
		// topOffset; at density 2 and heartHeight 0 it is 40.
		topOffset = dpToPx(getContext(), 20) + heartHeight / 2;
	}

	@Override
	public void clearAnimation() {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).clearAnimation();
		}
		removeAllViews();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measuredWidth = getMeasuredWidth();
		measuredHeight = getMeasuredHeight();

		// Recomputed on every measure pass: width 1080 and heartWidth 100 give 540 - 50 = 490.
		leftOffset = (measuredWidth / 2 - heartWidth / 2);
	}

	public static int dpToPx(Context context, float dp) {
		// Scales by density, which ignores the font scale, and rounds to nearest: 20dp at
		// 2.625 gives 52.5 + 0.5, so 53.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
