package unnamed;

import com.norrevex.android.api.model.response.TopicCommentListData;
import com.norrevex.android.course.ui.TopicDetailFragment;

/**
 * Runnable that hands the comment list data from an API result to the topic detail fragment owned
 * by the sort callback.
 */
public class TopicCommentUpdateRunnable implements Runnable {
    public final TopicSortCallback owner;
    public final ApiError response;

    public TopicCommentUpdateRunnable(TopicSortCallback sortCallback, ApiError listResponse) {
        this.owner = sortCallback;
        this.response = listResponse;
    }

    @Override
    public void run() {
        // The result's data must be a TopicCommentListData, or the cast throws ClassCastException.
        TopicCommentListData listData = (TopicCommentListData) this.response.data;
        TopicDetailFragment.forwardApplyCommentList(this.owner.fragment, listData);
    }
}
