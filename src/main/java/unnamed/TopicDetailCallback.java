/*
 * When the Rx action fires, clears the topic activity's preparing-share flag and then starts
 * sharing with an image; the string it receives is not read.
 */
package unnamed;

import com.norrevex.android.course.ui.TopicDetailActivity;

import rx.functions.Action1;

public class TopicDetailCallback implements Action1<String> {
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
