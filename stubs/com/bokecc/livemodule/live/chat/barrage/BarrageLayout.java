// Stand-in for BarrageLayout of CC's live demo module, which no registry serves: the layer over the
// video where chat messages pass as barrage. While on (b() starts it, c() stops it), each message
// added shows on it for a few seconds; a() lays it out again after a rotation.
package com.bokecc.livemodule.live.chat.barrage;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BarrageLayout extends LinearLayout {
    private static final long SHOWN_MS = 5000;
    private boolean on;

    public BarrageLayout(Context context) {
        this(context, null);
    }

    public BarrageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void b() {
        on = true;
        setVisibility(VISIBLE);
    }

    public void c() {
        on = false;
        removeAllViews();
        setVisibility(GONE);
    }

    public void a() {
        requestLayout();
    }

    public void addBarrage(String text) {
        if (!on) {
            return;
        }
        final TextView line = new TextView(getContext());
        line.setText(text);
        line.setTextColor(Color.WHITE);
        line.setShadowLayer(2, 1, 1, Color.BLACK);
        addView(line);
        postDelayed(() -> removeView(line), SHOWN_MS);
    }
}
