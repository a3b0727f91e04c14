package unnamed;

import com.norrevex.android.course.ui.TopicDetailActivity;

/**
 * Ignores the value. It clears the preparing-share flag, then shares with an image.
 */
public class TopicDetailCallback implements ValueAction<String> {
    public final TopicDetailActivity activity;

    public TopicDetailCallback(TopicDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void call(String s) {
        TopicDetailActivity.setPreparingShare(activity, false);
        TopicDetailActivity.shareWithImage(activity);
    }
}
