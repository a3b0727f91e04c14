// Stand-in for the TagView of the androidtagview library, which no registry serves: a text tag on a
// rounded background that draws a touch ripple, its size set through a(view, fraction) while the
// ripple animates; OnTagClickListener takes the taps of a TagContainerLayout.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class TagView extends TextView {
    private final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rippleFraction;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.rgb(0xEE, 0xEE, 0xEE));
        background.setCornerRadius(12 * context.getResources().getDisplayMetrics().density);
        setBackground(background);
        setGravity(Gravity.CENTER);
        ripplePaint.setColor(Color.argb(0x40, 0, 0, 0));
    }

    /** Receives the taps on the tags of a TagContainerLayout. */
    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }

    /** Sets the ripple's radius, as a fraction of the tag's width. */
    public static void a(TagView view, float fraction) {
        view.rippleFraction = fraction;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rippleFraction > 0) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * rippleFraction, ripplePaint);
        }
    }
}
