/*
 * Comparator that orders ReplayPageInfo objects by ascending getTime value; for example, pages at
 * times 30 and 10 sort as 10, 30.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.replay.local.LocalTask;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageInfo;

import java.util.Comparator;

public class ReplayPageTimeComparator implements Comparator {

    public final LocalTask task;

    public ReplayPageTimeComparator(LocalTask task) {
        this.task = task;
    }

    public int compareTime(ReplayPageInfo page1, ReplayPageInfo page2) {
        Integer time1 = page1.getTime();
        Integer time2 = page2.getTime();
        if (time1.equals(time2)) {
            return 0;
        }
        return time1.compareTo(time2);
    }

    /**
     * This is a raw Comparator, so an argument that is not a ReplayPageInfo throws
     * ClassCastException.
     */
    @Override
    public int compare(Object obj1, Object obj2) {
        ReplayPageInfo page1 = (ReplayPageInfo)obj1;
        ReplayPageInfo page2 = (ReplayPageInfo)obj2;
        return compareTime(page1, page2);
    }
}
