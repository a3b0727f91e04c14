// Stand-in for HeadView of CC's live demo module, which no registry serves: an avatar image that
// marks unread private messages with a red dot (a() shows it, e() hides it).
package com.bokecc.livemodule.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class HeadView extends ImageView {
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean unread;

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dot.setColor(Color.RED);
    }

    public void a() {
        unread = true;
        invalidate();
    }

    public void e() {
        unread = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (unread) {
            float radius = getWidth() / 8f;
            canvas.drawCircle(getWidth() - radius, radius, radius, dot);
        }
    }
}
