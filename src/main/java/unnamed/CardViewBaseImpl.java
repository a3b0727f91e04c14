/*
 * Keeps a gi object on each mh card and sends every card setting and query through it. Setup
 * builds the gi from the context's resources, color, radius and elevations, passes it
 * cardView.c(), hands it to cardView.a, then calls c(cardView). j reads the object back from
 * cardView.b() with a cast, so the other methods rely on the card holding that gi. Radius changes,
 * max-elevation changes and b(mh) re-run c(cardView), which refreshes the card's minimum size and
 * padding.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;

public class CardViewBaseImpl implements nh {

    public final RectF cornerRect = new RectF();

    @Override
    public void a() {
        // Sets the static gi.b to a RoundRectDrawer bound to this instance.
        gi.b = new RoundRectDrawer(this);
    }

    /**
     * Sends cardView.c() to the existing gi again, then recomputes size and padding through
     * c(cardView).
     */
    @Override
    public void b(mh cardView) {
        gi drawable = j(cardView);
        drawable.a(cardView.c());
        c(cardView);
    }

    @Override
    public void c(mh cardView) {
        // The gi fills this Rect with its padding for each side, and the values are then copied to
        // the card in left, top, right, bottom order.
        Rect shadowPadding = new Rect();
        j(cardView).b(shadowPadding);
        // The values from d and a are rounded up, not truncated, so a fractional 12.3 becomes 13
        // and no part of a pixel is lost.
        cardView.a((int) Math.ceil(d(cardView)),
                (int) Math.ceil(a(cardView)));
        cardView.a(shadowPadding.left, shadowPadding.top,
                shadowPadding.right, shadowPadding.bottom);
    }

    @Override
    public float d(mh cardView) {
        return j(cardView).f();
    }

    @Override
    public float e(mh cardView) {
        return j(cardView).d();
    }

    @Override
    public float f(mh cardView) {
        return j(cardView).g();
    }

    @Override
    public ColorStateList g(mh cardView) {
        return j(cardView).b();
    }

    @Override
    public float h(mh cardView) {
        return j(cardView).c();
    }


    /**
     * If cardView.b() returns any other type, the cast throws ClassCastException.
     */
    public final gi j(mh cardView) {
        return ((gi) cardView.b());
    }

    @Override
    public void a(mh cardView, Context context, ColorStateList backgroundColor, float radius,
                  float elevation, float maxElevation) {
        // c(cardView) runs only after the new gi has been built, given cardView.c() and passed to
        // the card, so the size and padding come from the new object.
        gi background = a(context, backgroundColor, radius,
                elevation, maxElevation);
        background.a(cardView.c());
        cardView.a(background);
        c(cardView);
    }

    @Override
    public void b(mh cardView, float maxElevation) {
        // Max elevation changes the padding, so size and padding are recomputed right after it.
        j(cardView).b(maxElevation);
        c(cardView);
    }

    public final gi a(Context context, ColorStateList backgroundColor,
                      float radius, float elevation, float maxElevation) {
        return new gi(context.getResources(), backgroundColor, radius,
                elevation, maxElevation);
    }

    @Override
    public void a(mh cardView, @Nullable ColorStateList color) {
        j(cardView).b(color);
    }

    @Override
    public void c(mh cardView, float radius) {
        // As with max elevation, the radius is set first and c(cardView) then recomputes size and
        // padding.
        j(cardView).a(radius);
        c(cardView);
    }

    @Override
    public void a(mh cardView, float elevation) {
        // Unlike the radius and max-elevation setters, this does not call c(cardView), so size and
        // padding stay as they were.
        j(cardView).c(elevation);
    }

    @Override
    public float a(mh cardView) {
        return j(cardView).e();
    }

    @Override
    public void i(mh cardView) {
        // no op
    }
}
