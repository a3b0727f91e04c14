/*
 * Passes a tap on its view to TopicDetailFragment.clickBottomShare. Built on
 * DebouncingOnClickListener, so a quick second tap is dropped rather than starting a second share.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.course.ui.TopicDetailFragment;
import com.norrevex.android.course.ui.TopicDetailFragment_ViewBinding;

/**
 * The bottom share button shares the topic to WeChat.
 */
public class TopicShareClickListener extends DebouncingOnClickListener {

    public final TopicDetailFragment_ViewBinding binding;

    public final TopicDetailFragment fragment;

    public TopicShareClickListener(TopicDetailFragment_ViewBinding binding, TopicDetailFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The base class's onClick filters taps and then calls this method; overriding onClick would
     * lose the debounce.
     */
    @Override
    public void doClick(View view) {
        fragment.clickBottomShare();
    }
}
