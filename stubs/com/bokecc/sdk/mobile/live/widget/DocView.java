// Stand-in for DocView of CC's live SDK, which no registry serves: the view a room's document
// (slides and drawing) shows on. Nothing is drawn; the rooms here show no document.
package com.bokecc.sdk.mobile.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DocView extends FrameLayout {
    public DocView(Context context) {
        super(context);
    }

    public DocView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
