/*
 * Lifecycle callback bound to a topic detail fragment and a comment position. start sets the
 * fragment's comment action to 1 and then forwards deletion of the comment at that position. stop
 * does nothing.
 */
package unnamed;

import com.norrevex.android.course.ui.TopicDetailFragment;

public class TopicDetailCallback3 implements Lifecycle {
    public final TopicDetailFragment fragment;
    public final int position;

    public TopicDetailCallback3(TopicDetailFragment topicDetailFragment, int i) {
        this.fragment = topicDetailFragment;
        this.position = i;
    }

    @Override
    public void stop() {
    }

    @Override
    public void start() {
        TopicDetailFragment.setCommentAction(this.fragment, 1);
        TopicDetailFragment.forwardDeleteComment(this.fragment, this.position);
    }
}
