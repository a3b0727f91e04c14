/*
 * Lifecycle callback whose start sets the fragment's comment action to 2, then forwards a delete
 * of the comment at the stored position. stop does nothing.
 */
package unnamed;

import com.norrevex.android.course.ui.TopicDetailFragment;

public class TopicDetailCallback2 implements Lifecycle {
    public final TopicDetailFragment fragment;
    public final int position;

    public TopicDetailCallback2(TopicDetailFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void start() {
        TopicDetailFragment.setCommentAction(fragment, 2);
        TopicDetailFragment.forwardDeleteComment(fragment, position);
    }

    @Override
    public void stop() {
        // Do nothing.
    }
}
