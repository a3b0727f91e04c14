/*
 * Lays out one replay document page: it scales the page to the device screen width while keeping
 * its aspect ratio, sizes the document area to that, shows the background view with the page
 * image, and for a page url ending in .jpg loads the matching index.html into the web view. Every
 * view is reached through static accessors on the owner's replay object.
 */
package unnamed;

import android.view.View;

import com.bokecc.sdk.mobile.live.pojo.PageInfo;
import com.bokecc.sdk.mobile.live.replay.flexible.DWLiveFlexibleReplay;
import com.bokecc.sdk.mobile.live.util.DevicesUtil;
import com.bokecc.sdk.mobile.live.widget.DocWebViewClient;

public class PageLayoutRunnable implements Runnable {

    public final PageInfo pageInfo;
    public final ReplayMessageHandler owner;

    public PageLayoutRunnable(ReplayMessageHandler replayMessageHandler, PageInfo pageInfo) {
        this.owner = replayMessageHandler;
        this.pageInfo = pageInfo;

    }

    @Override
    public void run() {
        int width = DevicesUtil.getDeviceScreenWidth(DWLiveFlexibleReplay.h(this.owner.replay));
        // Example: a 1080 px screen and a 1920 x 1080 page give ratio 0.5625, and the height
        // becomes 607 after the int cast truncates 607.5.
        float ratio = (float)width / this.pageInfo.getWidth();
        this.pageInfo.setHeight((int)(this.pageInfo.getHeight() * ratio));
        // The ratio is already taken from the old width, so replacing it here makes the getWidth
        // call below return the screen width.
        this.pageInfo.setWidth(width);
        // update the ppt layout
        DWLiveFlexibleReplay.e(this.owner.replay).setDocLayoutParams(this.pageInfo.getWidth(), this.pageInfo.getHeight(),
                DWLiveFlexibleReplay.i(this.owner.replay), false);

        // A new DocWebViewClient wrapping the same web view is installed on every run, before any
        // url is loaded.
        DWLiveFlexibleReplay.j(this.owner.replay).setWebViewClient(new DocWebViewClient(DWLiveFlexibleReplay.j(this.owner.replay)));
        DWLiveFlexibleReplay.f(this.owner.replay).setVisibility(View.VISIBLE);
        DWLiveFlexibleReplay.f(this.owner.replay).setBackgroundBitmap(this.pageInfo);

        if (this.pageInfo.getPageUrl() != null && this.pageInfo.getPageUrl().endsWith(".jpg")) {
            // replace swaps every ".jpg" in the url, for example a/p1.jpg becomes a/p1/index.html.
            String s = this.pageInfo.getPageUrl().replace(".jpg", "/index.html");
            DWLiveFlexibleReplay.j(this.owner.replay).loadUrl(s);
        }
        // The web view is made visible even when no url was loaded above.
        DWLiveFlexibleReplay.j(this.owner.replay).setVisibility(View.VISIBLE);

    }
}
