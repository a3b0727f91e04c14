/*
 * Handles the text result of a topic comment sort request. It logs the content and parses it with
 * Gson, using the type from TopicCommentListTask. On success it posts TopicCommentUpdateRunnable
 * to the UI thread. Any exception while parsing or posting is caught and printed.
 */
package unnamed;

import com.google.gson.Gson;
import com.norrevex.android.course.ui.TopicDetailFragment;

public class TopicSortCallback implements HttpUtils.StringCallback {

    public final TopicDetailFragment fragment;

    public TopicSortCallback(TopicDetailFragment topicDetailFragment) {
        this.fragment = topicDetailFragment;
    }

    @Override
    public void onResult(String content) {
        try {
            Logger2.log("排序：" + content);
            ApiError response = (ApiError) new Gson().fromJson(content, new TopicCommentListTask(this).getType());
            // A failed response, or empty content, for which Gson returns null, leaves the
            // comments unchanged.
            if (response != null && response.isSuccess()) {
                this.fragment.getActivity().runOnUiThread(new TopicCommentUpdateRunnable(this, response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
