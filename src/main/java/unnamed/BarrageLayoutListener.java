/*
 * Listener that reports the barrage layout's height and width to BarrageLayout.b and
 * BarrageLayout.c after a layout pass.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.bokecc.livemodule.live.chat.barrage.BarrageLayout;

public class BarrageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BarrageLayout layout;

    public BarrageLayoutListener(BarrageLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        // It removes itself before reading the size, so the size is handed over after the first
        // layout only and not on every later pass.
        this.layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        BarrageLayout.b(this.layout, this.layout.getHeight());
        BarrageLayout.c(this.layout, this.layout.getWidth());
    }
}
