/*
 * Fills a rounded rectangle with one paint. It draws four quarter-circle wedges at the corners, a
 * strip between them along the top and the bottom, and a full-width band down the middle.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RoundRectDrawer implements gi.a {

    public final CardViewBaseImpl impl;

    public RoundRectDrawer(CardViewBaseImpl owner) {
        this.impl = owner;
    }

    @Override
    public void a(Canvas canvas, RectF rectF, float radius, Paint paint) {
        float diameter = 2.0f * radius;
        // These are the distances between corner centres, which sit arcRadius inside each edge. A
        // 100 by 50 rect with radius 10 gives arcRadius 10.5, width 79 and height 29.
        float width = rectF.width() - diameter - 1.0f;
        float height = rectF.height() - diameter - 1.0f;
        if (radius >= 1.0f) {
            float arcRadius = radius + 0.5f;
            this.impl.cornerRect.set(-arcRadius, -arcRadius, arcRadius, arcRadius);
            int save = canvas.save();
            // Each translate followed by a 90-degree rotate moves to the next corner clockwise
            // while reusing the same 180-to-270 arc and cornerRect. For the 100 by 50 example at
            // the origin, the centres are (10.5,10.5), (89.5,10.5), (89.5,39.5) and (10.5,39.5).
            canvas.translate(rectF.left + arcRadius, rectF.top + arcRadius);
            canvas.drawArc(this.impl.cornerRect, 180.0f, 90.0f, true, paint);
            canvas.translate(width, 0.0f);
            canvas.rotate(90.0f);
            canvas.drawArc(this.impl.cornerRect, 180.0f, 90.0f, true, paint);
            canvas.translate(height, 0.0f);
            canvas.rotate(90.0f);
            canvas.drawArc(this.impl.cornerRect, 180.0f, 90.0f, true, paint);
            canvas.translate(width, 0.0f);
            canvas.rotate(90.0f);
            canvas.drawArc(this.impl.cornerRect, 180.0f, 90.0f, true, paint);
            canvas.restoreToCount(save);
            // The strips reach 1 pixel past each arc centre so they overlap the wedges and leave
            // no seam.
            canvas.drawRect((rectF.left + arcRadius) - 1.0f, rectF.top, (rectF.right - arcRadius) + 1.0f, rectF.top + arcRadius, paint);
            canvas.drawRect((rectF.left + arcRadius) - 1.0f, rectF.bottom - arcRadius, 1.0f + (rectF.right - arcRadius), rectF.bottom, paint);
        }
        canvas.drawRect(rectF.left, rectF.top + radius, rectF.right, rectF.bottom - radius, paint);
    }
}
