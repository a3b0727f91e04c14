/*
 * Before each draw, copies a's matrix into g and schedules a redraw of the ghost view on the next
 * animation frame.
 */
package unnamed;

import android.support.transition.GhostViewApi14;
import android.support.v4.view.ViewCompat;
import android.view.ViewTreeObserver;

public class GhostPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final GhostViewApi14 ghostView;

    public GhostPreDrawListener(GhostViewApi14 view) {
        this.ghostView = view;
    }

    @Override
    public boolean onPreDraw() {
        this.ghostView.g = this.ghostView.a.getMatrix();
        ViewCompat.postInvalidateOnAnimation(this.ghostView);
        // When both b and c are set, ends that view transition once and clears both, so later
        // pre-draws skip this step. Returning true lets the draw proceed.
        if (!(this.ghostView.b == null || this.ghostView.c == null)) {
            this.ghostView.b.endViewTransition(this.ghostView.c);
            ViewCompat.postInvalidateOnAnimation(this.ghostView.b);
            this.ghostView.b = null;
            this.ghostView.c = null;
        }
        return true;
    }
}
