package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.TopicDetailFragment;

public class TopicDetailFragmentClickListener implements View.OnClickListener {

    public final TopicDetailFragment fragment;

    public TopicDetailFragmentClickListener(TopicDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * All clicks submit the reply, regardless of which view was clicked.
     */
    @Override
    public void onClick(View v) {
        fragment.submitReply();
    }
}
