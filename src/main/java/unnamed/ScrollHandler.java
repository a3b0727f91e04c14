/*
 * Handler that steps a Scroller one frame per message. Each message reports the change in Y since
 * the previous step and re-sends itself with the same what until the scroll finishes. It then
 * calls onScrollEnd when what is 0, and onFinish for any other value.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class ScrollHandler extends Handler {
    public final ScrollerHolder scroller;

    public ScrollHandler(ScrollerHolder scroller) {
        this.scroller = scroller;
    }

    @Override
    public void handleMessage(Message message)
    {
        ScrollerHolder.getScroller(scroller).computeScrollOffset();
        int currY = ScrollerHolder.getScroller(scroller).getCurrY();
        // dy is previous minus current, e.g. last 300 and current 280 give 20, so a positive value
        // means Y decreased.
        int dy = ScrollerHolder.getLastY(scroller) - currY;
        ScrollerHolder.setLastY(scroller, currY);
        if (dy != 0) {
            ScrollerHolder.getCallback(scroller).onScrolled(dy);
        }
        // Within one pixel of the target, the scroll is forced to finish.
        if (Math.abs(currY - ScrollerHolder.getScroller(scroller).getFinalY()) < 1)
        {
            ScrollerHolder.getScroller(scroller).getFinalY();
            ScrollerHolder.getScroller(scroller).forceFinished(true);
        }
        if (!ScrollerHolder.getScroller(scroller).isFinished())
        {
            ScrollerHolder.getHandler(scroller).sendEmptyMessage(message.what);
            return;
        }
        if (message.what == 0)
        {
            ScrollerHolder.onScrollEnd(scroller);
            return;
        }
        scroller.onFinish();
    }
}
