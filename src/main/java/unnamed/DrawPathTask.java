/*
 * Replays draw data onto a DocImageView up to a given time, under the DrawManager class lock:
 * entries are taken from the front of the shared list, their JSON is added to the view as draw
 * paths and the entries are removed, then path visibility is set.
 */
package unnamed;

import android.util.Log;

import com.bokecc.sdk.mobile.live.replay.doc.DrawManager;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayDrawData;
import com.bokecc.sdk.mobile.live.widget.DocImageView;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DrawPathTask implements Runnable {
    public final DrawManager manager;
    public final List list;
    public final long time;
    public final DocImageView view;
    public final boolean visible;

    public DrawPathTask(DrawManager drawManager, List list, long time, DocImageView docImageView, boolean visible) {
        this.manager = drawManager;
        this.list = list;
        this.time = time;
        this.view = docImageView;
        this.visible = visible;
    }

    @Override
    public void run() {
        synchronized (DrawManager.class) {
            // Draw and drop every queued path up to the given time
            Iterator it = this.list.iterator();
            while (it.hasNext()) {
                ReplayDrawData replayDrawData = (ReplayDrawData) it.next();
                // Stops at the first null entry or entry later than time, leaving it and all after
                // it queued; with times 100, 200, 300 and time 200, the first two are drawn and
                // removed.
                if (replayDrawData == null || replayDrawData.getTime() > this.time) {
                    break;
                }
                try {
                    this.view.addDrawPath(new JSONObject(replayDrawData.getData()));
                } catch (JSONException e) {
                    Log.e("DrawManager", e.getLocalizedMessage());
                }
                // Entries whose data fails to parse are logged and still removed, so they are not
                // retried.
                it.remove();
            }
            this.view.showDrawPath(this.visible);
        }
    }
}
