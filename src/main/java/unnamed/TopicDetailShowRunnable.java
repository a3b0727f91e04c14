/*
 * Runnable that shows the soft keyboard for the fragment's comment input through
 * NetworkUtils2.showKeyboard, using the fragment's current activity.
 */
package unnamed;

import com.norrevex.android.course.ui.TopicDetailFragment;

public class TopicDetailShowRunnable implements Runnable {
    public final TopicDetailFragment fragment;

    public TopicDetailShowRunnable(TopicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        NetworkUtils2.showKeyboard(fragment.getActivity(), TopicDetailFragment.getCommentInput(fragment));
    }
}
