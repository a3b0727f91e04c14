/*
 * Callback that receives replay question-and-answer messages as a single sorted set.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQAMsg;

import java.util.TreeSet;

public interface ReplayQAListener2 {
    void onQuestionAnswer(TreeSet<ReplayQAMsg> treeSet);
}
