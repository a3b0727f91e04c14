/*
 * Raw Comparator that orders replay draw records by getTime, ascending. Times 30 and 10 compare
 * positive, so 10 sorts first. An object that is not a ReplayDrawInterface throws
 * ClassCastException in compare.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.replay.flexible.DWLiveFlexibleReplay;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayDrawInterface;

import java.util.Comparator;

public class ReplayDrawTimeComparator2 implements Comparator {
    public final DWLiveFlexibleReplay replay;

    public ReplayDrawTimeComparator2(DWLiveFlexibleReplay flexibleReplay) {
        this.replay = flexibleReplay;
    }

    public int compareByTime(ReplayDrawInterface drawInterface1, ReplayDrawInterface drawInterface2) {
        Integer value1 = drawInterface1.getTime();
        Integer value2 = drawInterface2.getTime();
        return value1.compareTo(value2);
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        return compareByTime((ReplayDrawInterface) obj1, (ReplayDrawInterface) obj2);
    }
}
