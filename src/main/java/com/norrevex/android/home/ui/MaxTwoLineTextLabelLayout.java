/*
 * Lays out exactly two children, a TextView title followed by any label view, in one of three
 * ways: side by side, with the label below a one-line title, or with the label after the second
 * line of a wrapped title. onMeasure and onLayout apply the same test: title width plus label
 * width plus the label's left margin, compared against the available width. This keeps the size
 * chosen while measuring in step with the placement at layout. With any other child count, or a
 * first child that is not a TextView, it takes the spec sizes and positions nothing. Children need
 * MarginLayoutParams, which generateLayoutParams supplies for inflated XML.
 */
package com.norrevex.android.home.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 文本标签布局，兼容一行展示和二行展示
 */

public class MaxTwoLineTextLabelLayout extends ViewGroup {


    public MaxTwoLineTextLabelLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the pixel width of line index maxH in the text's current layout, rounded to the
     * nearest int (120.6 gives 121). It returns 0 when the index is outside 0..lineCount-1 or when
     * no layout exists yet.
     */
    public final int getLineWidth(TextView textView, int maxH) {
        Layout layout = textView.getLayout();
        int lineCount = textView.getLineCount();
        if (lineCount < 0 || maxH < 0 || maxH >= lineCount || null == layout) {
            return 0;
        }
        double lineWidth = layout.getLineWidth(maxH);
        return (int) (lineWidth + 0.5);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Both onMeasure and onLayout cast the label's params to MarginLayoutParams, so children
        // inflated from XML must get this type, with margins read from their attributes.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() != 2) {
            return;
        }
        if (!(getChildAt(0) instanceof TextView)) {
            return;
        }
        int width = (r - l);

        TextView title = ((TextView) getChildAt(0));
        int titleWidth = title.getMeasuredWidth();
        int titleHeight = title.getMeasuredHeight();


        View label = getChildAt(1);
        int labelWidth = label.getMeasuredWidth();
        MarginLayoutParams layoutParams = (MarginLayoutParams) label.getLayoutParams();
        int labelHeight = label.getMeasuredHeight();

        // The two children are too wide for one row, for example width 300, title 220, margin 10
        // and label 80 give 310 > 300.
        if (titleWidth + labelWidth + layoutParams.leftMargin > width) {
            if (title.getLineCount() == 1) {
                title.layout(0, 0, titleWidth, titleHeight);
                // The label starts at x 0 under the title, pushed down by its top margin, matching
                // the extra height onMeasure adds for a one-line title.
                int useableTop = titleHeight + layoutParams.topMargin;
                label.layout(0, useableTop, labelWidth, useableTop + labelHeight);
            } else {
                title.layout(0, 0, titleWidth, titleHeight);
                // This is the width of the title's second line (index 1). The label goes after it
                // only if it fits strictly inside the width; otherwise the label gets no layout
                // call here.
                int useWidth = getLineWidth(title, 1);
                if (useWidth + layoutParams.leftMargin + labelWidth < width) {
                    int l2 = useWidth + layoutParams.leftMargin;
                    // Example: title height 80 and label height 20 give (80 + 40 - 20) / 2 = 50,
                    // so the label's top sits 50 px down.
                    int t2 = (titleHeight + titleHeight / 2 - labelHeight) / 2;
                    label.layout(l2, t2, l2 + labelWidth, t2 + labelHeight);
                }
            }
        } else {
            title.layout(0, 0, titleWidth, titleHeight);
            int l2 = titleWidth + layoutParams.leftMargin;
            // Centres the label vertically against the title: title 60 and label 20 give a top of
            // 20.
            int t2 = (titleHeight - labelHeight) / 2;
            label.layout(l2, t2, l2 + labelWidth, t2 + labelHeight);
        }


    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (getChildCount() != 2) {
            setMeasuredDimension(width, height);
            return;
        }
        if (!(getChildAt(0) instanceof TextView)) {
            setMeasuredDimension(width, height);
            return;
        }
        TextView findView = ((TextView) getChildAt(0));
        // The title is measured first so its line count is known before the fit test below.
        measureChild(findView, widthMeasureSpec, heightMeasureSpec);
        int findViewWidth = findView.getMeasuredWidth();
        int findViewHeight = findView.getMeasuredHeight();

        View label = getChildAt(1);
        measureChild(label, widthMeasureSpec, heightMeasureSpec);
        int labelWidth = label.getMeasuredWidth();
        MarginLayoutParams layoutParams = (MarginLayoutParams) label.getLayoutParams();
        int labelHeight = label.getMeasuredHeight();

        int totalWidth = findViewWidth + labelWidth + layoutParams.leftMargin;
        if (totalWidth > width) {
            if (findView.getLineCount() == 1) {
                // One-line title that overflows: the label drops below it, so the height grows by
                // the label's top margin and height while the width stays the title's.
                findViewHeight = findViewHeight + layoutParams.topMargin + labelHeight;

            } else {
                // Wrapped title: the width becomes at least the spec size, and the height stays
                // the title's.
                findViewWidth = Math.max(findViewWidth, width);
            }
        } else {

            // Fits on one row: the width is title plus margin plus label, for example 200 + 10 +
            // 80 = 290, and the height stays the title's.
            findViewWidth = totalWidth;

        }
        setMeasuredDimension(findViewWidth, findViewHeight);
    }
}
