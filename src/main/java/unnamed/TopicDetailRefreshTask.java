/*
 * Finishes a topic-detail request: loading is hidden for every outcome, and the topic is refreshed
 * only when the response is non-null and reports success.
 */
package unnamed;

import com.norrevex.android.course.ui.TopicDetailFragment;

public class TopicDetailRefreshTask implements Runnable {

    public TopicDetailRefreshTask(TopicDetailCallback4 topicDetailCallback4, ApiError response) {
        holder = topicDetailCallback4;
        result = response;
    }

    @Override
    public void run() {
        TopicDetailFragment.hideLoading(holder.fragment);

        if (result != null && result.isSuccess()) {
            // 请求成功时再刷新页面
            TopicDetailFragment.refreshTopic(holder.fragment);
        }
    }

    public final TopicDetailCallback4 holder;
    public final ApiError result;
}
