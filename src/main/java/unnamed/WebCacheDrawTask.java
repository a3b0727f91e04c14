/*
 * When run, calls loadUrl on DWLive.b(holder.owner.live) with a javascript: URL that invokes
 * window.cacheAndDraw, with holder.data concatenated unquoted as its argument.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWLive;

public class WebCacheDrawTask implements Runnable {
    public final DrawCacheCallback holder;

    public WebCacheDrawTask(DrawCacheCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        DWLive.b(holder.owner.live).loadUrl("javascript:window.cacheAndDraw(" + holder.data + ")");
    }
}
