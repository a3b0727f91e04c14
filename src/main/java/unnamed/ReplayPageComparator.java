/*
 * Orders ReplayPageInfo objects by ascending time, so pages at 30 and 10 sort as 10, 30; compare
 * casts both arguments, so other element types throw ClassCastException.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.replay.flexible.DWLiveFlexibleReplay;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageInfo;

import java.util.Comparator;

public class ReplayPageComparator implements Comparator {
    public final DWLiveFlexibleReplay replay;

    public ReplayPageComparator(DWLiveFlexibleReplay flexibleReplay) {
        replay = flexibleReplay;
    }

    public int compareByTime(ReplayPageInfo replayPageInfo, ReplayPageInfo replayPageInfo2) {
        Integer time2 = replayPageInfo.getTime();
        Integer valueOf = Integer.valueOf(replayPageInfo2.getTime());
        return time2.compareTo(valueOf);
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return compareByTime((ReplayPageInfo) obj, (ReplayPageInfo) obj2);
    }
}
