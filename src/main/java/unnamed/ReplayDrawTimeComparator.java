/*
 * A comparator that orders ReplayDrawInterface items by ascending getTime; it takes raw Object
 * arguments and casts them, so any other type throws.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.replay.data.ReplayPageInfoHandler;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayDrawInterface;

import java.util.Comparator;

public class ReplayDrawTimeComparator implements Comparator {
    public final ReplayPageInfoHandler handler;

    public ReplayDrawTimeComparator(ReplayPageInfoHandler handler) {
        this.handler = handler;
    }

    public int compareTime(ReplayDrawInterface d1, ReplayDrawInterface d2) {
        Integer t1 = d1.getTime();
        Integer t2 = d2.getTime();
        // Equal times return 0 here, and compareTo would also give 0; a null time throws when it
        // is unboxed.
        if (t1.intValue() == t2.intValue()) {
            return 0;
        }
        return t1.compareTo(t2);
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareTime((ReplayDrawInterface) o1, (ReplayDrawInterface) o2);
    }
}
