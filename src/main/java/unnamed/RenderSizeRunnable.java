/*
 * Applies a new width and height to a CCRTCRender when run. The width goes to a, the height to b,
 * then true is passed to a, and finally a layout pass is requested.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.rtc.CCRTCRender;

public class RenderSizeRunnable implements Runnable {
    public final CCRTCRender render;
    public final int width;
    public final int height;

    public RenderSizeRunnable(CCRTCRender cCRTCRender, int width, int height) {
        this.render = cCRTCRender;
        this.width = width;
        this.height = height;
    }

    @Override // java.lang.Runnable
    public void run() {
        CCRTCRender.a(this.render, this.width);
        CCRTCRender.b(this.render, this.height);
        CCRTCRender.a(this.render, true);
        this.render.requestLayout();
    }
}
