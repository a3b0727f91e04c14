/*
 * Paints an action bar container's background by drawing the drawables that container holds. In
 * split mode only the split background is drawn; otherwise the main background is drawn, and the
 * stacked background is drawn over it when the container is stacked. Outline queries use the same
 * split-or-main choice and leave the stacked drawable out. Alpha and color filter calls are
 * ignored.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.ActionBarContainer;

public class ActionBarBackgroundDrawable extends Drawable {
    public final ActionBarContainer container;
    public ActionBarBackgroundDrawable(ActionBarContainer container) {
        this.container = container;
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.container.mIsSplit) {
            if (this.container.mSplitBackground != null) {
                this.container.mSplitBackground.draw(canvas);
            }
        } else {
            if (this.container.mBackground != null) {
                this.container.mBackground.draw(canvas);
            }

            // Drawn after the main background, so it paints over it; it needs both a non-null
            // drawable and the stacked flag.
            if (this.container.mStackedBackground != null && this.container.mIsStacked) {
                this.container.mStackedBackground.draw(canvas);
            }

        }
    }

    @Override
    public int getOpacity() {
        // Returns 0, which equals PixelFormat.UNKNOWN, rather than declaring the result opaque or
        // translucent.
        return 0;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public void getOutline(@NonNull Outline outline) {
        // When the chosen drawable is null, the outline is left untouched.
        if (this.container.mIsSplit) {
            if (this.container.mSplitBackground != null) {
                this.container.mSplitBackground.getOutline(outline);
            }
        } else if (this.container.mBackground != null) {
            this.container.mBackground.getOutline(outline);
        }

    }
}
