/*
 * Runnable that passes the given shared info and the ShareHost's activity, read at run time rather
 * than at construction, to WebViewActivityV2.shareViaInfo.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.ui.WebViewActivityV2;

public class ShareTask implements Runnable {
    public final ShareHost owner;
    public final JSData.SharedInfo info;

    public ShareTask(ShareHost shareHost, JSData.SharedInfo sharedInfo) {
        this.owner = shareHost;
        this.info = sharedInfo;
    }

    @Override
    public void run() {
        WebViewActivityV2.shareViaInfo(this.owner.activity, this.info);
    }
}
