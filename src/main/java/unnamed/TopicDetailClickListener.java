/*
 * Click handler that calls TopicDetailFragment.forwardHideCommentInput on the held fragment,
 * whatever view was clicked.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.TopicDetailFragment;

public class TopicDetailClickListener implements View.OnClickListener {

    public final TopicDetailFragment fragment;

    public TopicDetailClickListener(TopicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TopicDetailFragment.forwardHideCommentInput(fragment);
    }
}
