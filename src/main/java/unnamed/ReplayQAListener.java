/*
 * Callback that receives replay question-and-answer messages as a sorted TreeSet.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQAMsg;

import java.util.TreeSet;

public interface ReplayQAListener {
    void onQuestionAnswer(TreeSet<ReplayQAMsg> treeSet);
}
