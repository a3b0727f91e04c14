package unnamed;

import com.norrevex.android.course.ui.TopicDetailFragment;

/**
 * Defers the fragment's list view call scrollToPosition(1) until this runs.
 */
public class TopicScrollTask implements Runnable {
    public final TopicDetailFragment fragment;

    public TopicScrollTask(TopicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mListView.scrollToPosition(1);
    }
}
