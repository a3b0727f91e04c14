/*
 * Orders replay draw data by ascending time: compare returns first.time minus second.time, so 1200
 * against 3400 gives -2200 and the earlier item sorts first.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.replay.doc.DrawDataStore;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayDrawData;

import java.util.Comparator;

public class DrawDataTimeComparator implements Comparator<ReplayDrawData> {
    public final DrawDataStore store;

    public DrawDataTimeComparator(DrawDataStore drawDataStore) {
        this.store = drawDataStore;
    }

    @Override
    public int compare(ReplayDrawData replayDrawData, ReplayDrawData replayDrawData2) {
        return replayDrawData.time - replayDrawData2.time;
    }
}
