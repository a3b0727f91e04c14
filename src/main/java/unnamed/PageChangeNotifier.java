/*
 * Background task that reports a document page change after a delay: it sleeps, posts a
 * DocPageUpdater built from itself to the document view's thread, then passes the page details to
 * the live listener if one is set.
 */
package unnamed;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.PageInfo;

import org.json.JSONObject;

public class PageChangeNotifier implements Runnable {

    public final PageChangeListener pageChangeListener;
    public final JSONObject json;
    public final PageInfo info;
    public final int docType;
    public final int pageFlag;

    public PageChangeNotifier(PageChangeListener pageChangeListener, JSONObject json, PageInfo info, int docType, int pageFlag) {
        this.pageChangeListener = pageChangeListener;
        this.json = json;
        this.info = info;
        this.docType = docType;
        this.pageFlag = pageFlag;
    }

    @Override
    public void run() {
        try {
            // Waits 1300 ms when the room's delay time is 0 and 3000 ms otherwise; an interrupt
            // only cuts the wait short and is logged.
            Thread.sleep(DWLive.getInstance().getRoomInfo().getDelayTime() == 0 ? 1300 : 3000);
        } catch (InterruptedException e) {
            Log.e("SocketRoomHandler", e.getMessage());
        }
        this.pageChangeListener.docView.post(new DocPageUpdater(this));
        // The listener is called on this background thread, not on the view's thread.
        DWLiveListener listener = this.pageChangeListener.listener;
        if (listener != null) {
            listener.onPageChange(this.info.getDocId(), this.info.getFileName(),
                    this.docType, this.pageFlag, this.info.getPageIndex(), this.info.getTotalPage());
        }
    }
}
