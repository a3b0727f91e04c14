/*
 * Callback receiving replay question-and-answer messages as a TreeSet, iterated in the set's
 * sorted order.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQAMsg;

import java.util.TreeSet;

public interface ReplayQaListener {
    void onQuestionAnswer(TreeSet<ReplayQAMsg> arrayList);
}
