/*
 * A `ScrollView` whose height can be capped from XML. The two constructors that take attributes
 * read `maxHeight` from the `MyScrollView` styleable, and `onMeasure` then swaps in an `AT_MOST`
 * spec of that size.
 */
package com.norrevex.android.course.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.norrevex.android.R;

public class MyScrollView extends ScrollView
{
    /**
     * Values of 0 or below mean no cap; the one-argument constructor never sets it, so it stays 0.
     */
    public int maxHeight;

    public final void loadAttributes(Context context, AttributeSet attrs)
    {
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs,
                R.styleable.MyScrollView);
        // Reads the first attribute of the styleable and keeps the current 0 if that attribute is
        // absent; the negative `match_parent` and `wrap_content` values leave the view uncapped.
        maxHeight = styledAttributes.getLayoutDimension(0, maxHeight);
        // The `TypedArray` has to be recycled once read.
        styledAttributes.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // 设置MaxHeight
        if(maxHeight > 0)
        {
            // Replaces the parent's spec entirely: with `maxHeight` 300 the view measures at most
            // 300 px, whether the parent offered 800 or only 200.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public MyScrollView(Context context)
    {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }
}
