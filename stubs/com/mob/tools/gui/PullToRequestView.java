// Stand-in for the PullToRequestView of MobTech's MobTools, which no registry serves: a pull-to-refresh
// container; a(view) ends a pull and puts its content back in place.
package com.mob.tools.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PullToRequestView extends FrameLayout {
    public PullToRequestView(Context context) {
        super(context);
    }

    public PullToRequestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void a(PullToRequestView view) {
        view.scrollTo(0, 0);
    }
}
