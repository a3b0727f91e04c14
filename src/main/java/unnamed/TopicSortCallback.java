package unnamed;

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
            ApiError response = (ApiError) new bN().a(content, new TopicCommentListTask(this).b());
            if (response != null && response.isSuccess()) {
                this.fragment.getActivity().runOnUiThread(new TopicCommentUpdateRunnable(this, response));
            }
        } catch (Exception e) {
        }
    }
}
