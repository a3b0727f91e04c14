/*
 * A `ListView` that measures itself at the full height of all its rows rather than scrolling
 * inside a fixed height.
 */
package com.norrevex.android.course.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class MyListView extends ListView
{
    public MyListView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Measure with the largest possible height so every row is laid out
        int Height = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // `Integer.MAX_VALUE >> 2` is 536,870,911, which fits the size bits a `MeasureSpec` keeps
        // beside its two mode bits; with `AT_MOST`, the list is measured up to that height.
        super.onMeasure(widthMeasureSpec, Height);
    }
}
