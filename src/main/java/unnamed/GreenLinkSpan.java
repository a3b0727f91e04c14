/*
 * A clickable span that only restyles its text: a fixed green color and no underline, while clicks
 * do nothing.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class GreenLinkSpan extends ClickableSpan {

    @Override
    public void onClick(View view) {
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(Color.parseColor("#63d7a6"));
        textPaint.setUnderlineText(false);
    }
}
