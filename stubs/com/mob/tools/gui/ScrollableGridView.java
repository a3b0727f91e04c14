// Stand-in for the ScrollableGridView of MobTech's MobTools, which no registry serves: a GridView that
// knows whether it is scrolled to its top, as a pull-to-refresh parent asks. a(view, atTop) sets it.
package com.mob.tools.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ScrollableGridView extends GridView {
    private boolean atTop = true;

    public ScrollableGridView(Context context) {
        super(context);
    }

    public ScrollableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void a(ScrollableGridView view, boolean atTop) {
        view.atTop = atTop;
    }

}
