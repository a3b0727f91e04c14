/*
 * Debounced click listener that calls the fragment's clickBottomPraise. The base class drops
 * clicks that come too close together, so only the clicks it passes on reach doClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.course.ui.TopicDetailFragment;
import com.norrevex.android.course.ui.TopicDetailFragment_ViewBinding;

public class TopicPraiseClickListener extends DebouncingOnClickListener {

    public final TopicDetailFragment_ViewBinding binding;

    public final TopicDetailFragment fragment;

    public TopicPraiseClickListener(TopicDetailFragment_ViewBinding binding, TopicDetailFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickBottomPraise();
    }
}
