/*
 * Passes a tap on its view to TopicDetailFragment.clickBottomComment. Because it extends
 * DebouncingOnClickListener, a tap that comes too soon after another is dropped before it gets
 * here.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.course.ui.TopicDetailFragment;
import com.norrevex.android.course.ui.TopicDetailFragment_ViewBinding;

/**
 * The bottom comment button opens the comment input, after login.
 */
public class TopicCommentClickListener extends DebouncingOnClickListener {

    public final TopicDetailFragment_ViewBinding binding;

    public final TopicDetailFragment fragment;

    public TopicCommentClickListener(TopicDetailFragment_ViewBinding binding, TopicDetailFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The base class keeps onClick to itself for the debounce and calls doClick only for taps it
     * lets through.
     */
    @Override
    public void doClick(View view) {
        // Any check before the comment input opens is done by clickBottomComment.
        fragment.clickBottomComment();
    }
}
