/*
 * Click handler that calls fragment.clickExpand; DebouncingOnClickListener ignores further clicks
 * until it re-enables itself, so a rapid double tap expands only once. The binding field is stored
 * but never read.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.course.ui.TopicDetailFragment;
import com.norrevex.android.course.ui.TopicDetailFragment_ViewBinding;

public class ExpandClickListener extends DebouncingOnClickListener {

    private final TopicDetailFragment_ViewBinding binding;
    private final TopicDetailFragment fragment;

    public ExpandClickListener(TopicDetailFragment_ViewBinding binding, TopicDetailFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        fragment.clickExpand();
    }
}
